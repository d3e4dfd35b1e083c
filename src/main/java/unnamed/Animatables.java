/*
 * Wraps a float Animatable, with 0.01f passed as its visibility threshold.
 */
package unnamed;

import androidx.compose.animation.core.AnimatableKt;

/** Animatable(initialValue) of a float. */
public final class Animatables {
    public static FloatAnimatable create(float initial) {
        return new FloatAnimatable(AnimatableKt.Animatable(initial, 0.01f));
    }
}
