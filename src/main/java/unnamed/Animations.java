package unnamed;

import androidx.compose.animation.core.SuspendAnimationKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The animation specs under another name (see AnimationSpecs), and the suspending animate of a float. */
public final class Animations {
    public static TweenAnimation tween(int duration, int defaults, Easing easing) {
        return AnimationSpecs.tween(duration, defaults, easing);
    }

    public static TweenAnimation repeatable(AnimationSpec spec, RepeatMode mode, int defaults) {
        return AnimationSpecs.repeatable(spec, mode, defaults);
    }

    /** animate(initialValue, targetValue, animationSpec, block) with the initial velocity (bit 2) defaulted; block gets value and velocity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object animate(float from, float to, AnimationSpec spec, Object block, Continuation continuation, int defaults) {
        return SuspendAnimationKt.animate(from, to, 0f, (androidx.compose.animation.core.AnimationSpec) spec.real, (Function2) block, continuation);
    }
}
