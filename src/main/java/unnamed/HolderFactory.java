/*
 * create() runs updateTransition and keeps one MutableHolder per Transition in the composer's
 * remembered slot. animate() builds an animation of a value between two states of a transition,
 * with the label "ValueAnimation". It wraps that animation through States.remembered.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;

/**
 * updateTransition, and the animation of a value between the states of a transition (the
 * inlined animateColor / animateDp / animateFloat end in it); the wrappers are remembered.
 */
public final class HolderFactory {
    @SuppressWarnings("unchecked")
    public static MutableHolder create(Object targetState, String label, ComposeScope composer, int changed) {
        Transition<Object> transition = TransitionKt.updateTransition(targetState, label, composer.real, 0, 0);
        // rememberedValue and updateRememberedValue act on the same slot, so this read and the
        // write below must stay together in this order.
        Object last = composer.real.rememberedValue();
        // The comparison is by identity: while updateTransition returns the same Transition,
        // recomposition gets back the same holder. A first run, or a new transition, stores a new
        // holder.
        if (last instanceof MutableHolder && ((MutableHolder) last).real == transition) return (MutableHolder) last;
        MutableHolder holder = new MutableHolder(transition);
        composer.real.updateRememberedValue(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static StateHolderImpl animate(TransitionState transition, Object initial, Object target, AnimationSpec spec,
            ValueConverter converter, ComposeScope composer, int changed) {
        // The initial and target values go through RecorderCompose.unboxed before reaching
        // createTransitionAnimation, and the spec must be a FiniteAnimationSpec.
        return States.remembered(composer, TransitionKt.createTransitionAnimation(transition.real, RecorderCompose.unboxed(initial),
                RecorderCompose.unboxed(target), (FiniteAnimationSpec<Object>) spec.real, converter.real, "ValueAnimation", composer.real, 0));
    }
}
