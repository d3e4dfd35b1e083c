/*
 * rememberTransition creates an infinite transition through RecorderCompose. animateFloat then
 * runs a float between from and to on that transition with the given spec, and wraps the result
 * through States.remembered.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;

/** rememberInfiniteTransition(label) and its animateFloat(initialValue, targetValue, animationSpec, label). */
public final class InfiniteTransitions {
    public static InfiniteTransition rememberTransition(String label, ComposeScope composer, int changed) {
        return RecorderCompose.infiniteTransition(label, composer.real, 0);
    }

    public static StateHolderImpl animateFloat(InfiniteTransition transition, float from, float to, AnimationSpec spec, String label,
            ComposeScope composer, int changed, int defaults) {
        return States.remembered(composer, RecorderCompose.infiniteFloat(transition, from, to, spec, label, composer.real, 0));
    }
}
