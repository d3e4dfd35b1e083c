package unnamed;

import androidx.compose.animation.core.Transition;

/** A Transition as the code holds it (also MutableHolder). */
public class TransitionState {
    public final Transition<Object> real;
    /** The target state (also under the name state) and the current one. */
    public final StatusRef targetState, state;
    public final StateReader currentState;
    /** The same under the library's names: the target state, and the current one read with get(). */
    public final StatusRef target;
    public final TransitionTarget current;

    public TransitionState(Transition<Object> real) {
        this.real = real;
        targetState = state = new StatusRef(real);
        currentState = new StateReader(real);
        target = targetState;
        current = new TransitionTarget(real);
    }

    /** The segment between the current and the target state. */
    public MutableHolderValue read() {
        return new MutableHolderValue(real.getSegment());
    }

    public boolean isSeeking() {
        return real.isSeeking();
    }
}
