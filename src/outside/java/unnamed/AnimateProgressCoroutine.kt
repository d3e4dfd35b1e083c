/*
 * Animates the progress held by progressState from its current value up to 1.0, and each animated
 * value goes back through a ProgressSetterLambda. The animate call is the only suspension point
 * and label 1 marks it, so a resume only rethrows a failure and then finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

class AnimateProgressCoroutine(
    val progressState: ProgressAnimationState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return AnimateProgressCoroutine(this.progressState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as AnimateProgressCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val progressState = this.progressState
            // Because the animation starts from the current value, a bar already at 0.4 animates
            // only across the remaining 0.6 instead of starting again from zero.
            val h = progressState.currentProgress()
            val progressSetter = ProgressSetterLambda(1, progressState)
            // The label is set before the call, so a later resume enters the label 1 branch.
            this.label = 1
            val animated = AnimationHelpers.animate(h, 1.0F, progressSetter, this)
            val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
            if (animated === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        return Unit
    }
}
