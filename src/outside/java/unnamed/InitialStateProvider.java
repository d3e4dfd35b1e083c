/*
 * Transform that uses its argument only for a ScopeArg cast and returns a new InitialState over
 * the held state.
 */
package unnamed;

public final class InitialStateProvider implements Transform {
    public final MutableState state;

    public InitialStateProvider(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        ((ScopeArg) arg).getClass();
        return new InitialState(state);
    }
}
