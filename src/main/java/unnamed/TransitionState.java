package unnamed;

import androidx.compose.animation.core.Transition;

/** A Transition as the code holds it (also MutableHolder; the other members are the screens' own). */
public class TransitionState {
    public final Transition<Object> real;

    public TransitionState(Transition<Object> real) {
        this.real = real;
    }

    public boolean isSeeking() {
        return real.isSeeking();
    }
}
