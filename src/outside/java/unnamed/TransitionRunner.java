/*
 * Restart lambda that re-renders TransitionContent with the captured scope, clip state and delay
 * whenever it is invoked with a composer.
 */
package unnamed;

public final class TransitionRunner implements Function2 {
    public final TransitionScope scope;
    public final Clip state;
    public final long delayMillis;

    public TransitionRunner(TransitionScope coroutineScope, Clip clip, long delayMillis, int flags) {
        this.scope = coroutineScope;
        this.state = clip;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeScope composeScope = (ComposeScope) object;
        ((Integer) object2).getClass();
        // Always passes mergeFlags(1) as changed. The Integer argument is null-checked and
        // otherwise ignored.
        int changed = ScaffoldHost.mergeFlags(1);

        TransitionContent.render(this.scope, this.state, this.delayMillis, composeScope, changed);

        return Unit.INSTANCE;
    }
}
