/*
 * Wraps a composable call as a two-argument function. invoke casts the scope, checks only that the
 * integer argument is non-null, and composes the stored modifier with the stored flags.
 */
package unnamed;

public final class ModifierAction implements Function2 {
    public final Clip modifier;
    public final int flags;
    public ModifierAction(Clip modifier, int i, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope scope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        Clip clip = modifier;
        // The changed mask is always derived from 1 and is never taken from the caller.
        int update = BitMask.updateChanged(1);
        ModifierContent.compose(clip, scope, update, flags);
        return Unit.INSTANCE;
    }
}
