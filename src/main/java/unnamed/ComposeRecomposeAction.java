/*
 * Stores content, state, callback and flags, and when invoked with a composer calls the content
 * holder again with the stored state and callback, that composer and a flag word derived from the
 * stored flags.
 */
package unnamed;

public final class ComposeRecomposeAction implements TwoArgFunction {
    public final CoroutineScopeHolder content;
    public final Object state;
    public final Object callback;
    public final int flags;

    public ComposeRecomposeAction(CoroutineScopeHolder content, Object state, Object callback, int flags) {
        this.content = content;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposeScope composer = (ComposeScope) o;
        ((Integer) o1).getClass();
        // The stored flags go through BitMask.updateChangedFlags and then get bit 0 set, so a
        // result of 4 becomes 5. The Integer argument is only checked by the cast and is otherwise
        // ignored.
        int i = BitMask.updateChangedFlags(this.flags) | 1;
        this.content.invoke(this.state, this.callback, composer, i);
        return UnitResult.INSTANCE;
    }
}
