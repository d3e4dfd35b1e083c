/*
 * Passes the velocity of a finished drag to owner.onDragStopped, which is called with the scope
 * stored by create. The fling velocity is negated when owner.reverseDirection is set and then
 * reduced to one axis: y for a vertical orientation, x otherwise. Label 1 marks the suspended
 * callback; a resume only rethrows a failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

class ScrollAnimationCoroutine(
    val owner: DragCallbackNode,
    val fling: DragStopSignal,
    val orientation: ClientPixels,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Holds the scope passed to create, which becomes the first argument of onDragStopped.
     */
    var viewModel: Any? = null

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val launched = ScrollAnimationCoroutine(owner, fling, orientation, completion)
        launched.viewModel = value
        return launched
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as ScrollAnimationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(obj)
        } else {
            ResultUtils.throwOnFailure(obj)
            val scope = this.viewModel as CoroutineScope?
            val owner = this.owner
            val onDragStopped = owner.onDragStopped
            val velocity = this.fling.velocity
            // Example: a velocity of (30, -120) with reverseDirection set scales to (-30, 120),
            // and a vertical orientation then passes 120.
            val scaled = VelocityOps.scale(if (owner.reverseDirection) -1.0F else 1.0F, velocity)
            val vertical = ClientPixels.Vertical
            val velocityValue = if (orientation === vertical) VelocityOps.y(scaled) else VelocityOps.x(scaled)
            this.label = 1
            val stopped = onDragStopped.invoke(scope, velocityValue, this)
            val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
            if (stopped === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        return Unit
    }
}
