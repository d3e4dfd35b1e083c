/*
 * Runs animateFloatAsState for a target and spec and wraps the resulting state through
 * States.remembered. A null label becomes "FloatAnimation", and the listener for the end of the
 * animation is null.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;

/** animateFloatAsState(targetValue, animationSpec, label), remembered as a state wrapper. */
public final class FloatAnimations {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static StateHolderImpl animate(float target, AnimationSpec spec, String label, ComposeScope composer, int changed, int defaults) {
        // 0.01f is passed as the visibility threshold, the library's own default.
        return States.remembered(composer, AnimateAsStateKt.animateFloatAsState(target, (androidx.compose.animation.core.AnimationSpec) spec.real, 0.01f,
                label == null ? "FloatAnimation" : label, null, composer.real, 0, 0));
    }

    /**
     * Another name for animate, with the same arguments.
     */
    public static StateHolderImpl animateFloat(float target, AnimationSpec spec, String label, ComposeScope composer, int changed, int defaults) {
        return animate(target, spec, label, composer, changed, defaults);
    }
}
