package unnamed;

import androidx.compose.animation.core.Transition;

/** A Transition under another name (see TransitionState). */
public class MutableHolder extends TransitionState {
    public MutableHolder(Transition<Object> real) {
        super(real);
    }
}
