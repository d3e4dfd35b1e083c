/*
 * Wraps Compose animation types so Java code can hold them: each wrapper keeps the library object
 * in real, and each factory builds the library spec or transition and wraps it. Specs,
 * AnimationSpecs and Animations all lead to the same tween. The transition factories take a spec's
 * real value back out and cast it to the type the library call needs.
 */
package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.AnimationSpec as RealAnimationSpec
import androidx.compose.animation.core.Easing as RealEasing
import androidx.compose.animation.core.RepeatMode as RealRepeatMode

/** An easing curve. */
class Easing(@JvmField val real: RealEasing)

/**
 * DEFAULT, Default and SLIDE_IN are the same instances as STANDARD or ENTRANCE, so an identity
 * comparison treats them as equal.
 */
object Easings {
    @JvmField val STANDARD = Easing(FastOutSlowInEasing)
    @JvmField val DEFAULT = STANDARD
    @JvmField val Default = STANDARD
    @JvmField val LINEAR = Easing(LinearEasing)
    @JvmField val ENTRANCE = Easing(LinearOutSlowInEasing)
    @JvmField val SLIDE_IN = ENTRANCE
}

/** An animation spec as the code names it; every value is a TweenAnimation. */
open class AnimationSpec(@JvmField val real: RealAnimationSpec<Any?>)
/**
 * Each subclass only passes real up. A TweenAnimation is therefore also a SnapSpec, a TweenSpec
 * and every other spec type here, and a caller that asks for any of those types can take it.
 */
open class AnimSpec(real: RealAnimationSpec<Any?>) : AnimationSpec(real)
open class SnapSpec(real: RealAnimationSpec<Any?>) : AnimSpec(real) {
    /** snap(). */
    constructor() : this(snap())
}
open class TweenSpec(real: RealAnimationSpec<Any?>) : SnapSpec(real)
open class TweenSpecHolder(real: RealAnimationSpec<Any?>) : TweenSpec(real)
class TweenAnimation(real: RealAnimationSpec<Any?>) : TweenSpecHolder(real)

enum class RepeatMode(@JvmField val real: RealRepeatMode) { Restart(RealRepeatMode.Restart), Reverse(RealRepeatMode.Reverse) }

/** tween(durationMillis, delayMillis, easing) with the delay (bit 1) and easing (bit 2) defaulted; infiniteRepeatable. */
object AnimationSpecs {
    /**
     * The delay is always 0. The easing is FastOutSlowInEasing when defaults has 4 set or easing
     * is null, and the given curve otherwise: tween(300, 4, LINEAR) still eases FastOutSlowIn,
     * while tween(300, 0, LINEAR) runs linearly.
     */
    @JvmStatic fun tween(duration: Int, defaults: Int, easing: Easing?) =
        TweenAnimation(tween(duration, 0, if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing.real))

    /**
     * spec.real must be duration-based, as tween and snap are, or the cast throws. The result
     * repeats forever in the given mode.
     */
    @JvmStatic fun repeatable(spec: AnimationSpec, mode: RepeatMode, defaults: Int) =
        TweenAnimation(infiniteRepeatable(spec.real as DurationBasedAnimationSpec<Any?>, mode.real))
}

object Specs {
    /**
     * Delegates unchanged, so the easing and defaults rules of AnimationSpecs.tween hold here too.
     */
    @JvmStatic fun tween(duration: Int, defaults: Int, easing: Easing?) = AnimationSpecs.tween(duration, defaults, easing)
}

/** An enter or exit transition of AnimatedVisibility or AnimatedContent. */
open class EnterSpec(@JvmField val real: EnterTransition) {
    /** slideIn of the set's slide. */
    @Suppress("UNCHECKED_CAST")
    constructor(set: TransitionSet) : this(androidx.compose.animation.slideIn(
        set.slide!!.spec.real as FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>,
        set.slide.offset as (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset))

    /**
     * Joins both transitions into one that runs them together.
     */
    fun plus(other: EnterSpec) = EnterSpec(real + other.real)
}
open class ExitSpec(@JvmField val real: ExitTransition)

/** fadeIn and fadeOut with their initial or target alpha (bit 1) defaulted. */
object Transitions {
    /** updateTransition(target, label). */
    @JvmStatic fun update(target: Any?, label: String, composer: ComposeScope, changed: Int) = HolderFactory.create(target, label, composer, changed)

    /** A value animated between the transition's states (the boxed colour or Dp). */
    @JvmStatic fun animate(transition: TransitionState, initial: Any?, target: Any?, spec: AnimationSpec, converter: ValueConverter,
                           composer: ComposeScope, changed: Int) = HolderFactory.animate(transition, initial, target, spec, converter, composer, changed)
    /** AnimatedVisibility's default exit: fade out and shrink. */
    @JvmField val DEFAULT_SPEC = VisibilitySpec(androidx.compose.animation.fadeOut() + androidx.compose.animation.shrinkOut())

    /**
     * The spec must be finite: an infiniteRepeatable spec from repeatable fails this cast.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun fadeIn(spec: AnimationSpec, defaults: Int) = EnterSpec(fadeIn(spec.real as FiniteAnimationSpec<Float>))

    /**
     * Has the same finite-spec precondition as fadeIn, and the result is wrapped as an ExitSpec.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun fadeOut(spec: AnimationSpec, defaults: Int) = ExitSpec(fadeOut(spec.real as FiniteAnimationSpec<Float>))
}
