/*
 * Moves viewModel to initialValue. It stores the target in state, then runs a TargetLambda and a
 * DragBlockCoroutine built from action through JoinHelper.join. After that finishes, it drags to
 * the target's anchor position using the last velocity. Finally both currentValue and settledValue
 * are set to the target.
 */
package unnamed

import kotlin.coroutines.Continuation

class ValueUpdateCoroutine(
    val viewModel: EventSink,
    val initialValue: Any?,
    val action: ComposableFunction,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Transform {
    var label: Int = 0

    /**
     * Each call builds a new instance with the given completion and starts it at label 0.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>?
        return ValueUpdateCoroutine(this.viewModel, this.initialValue, this.action, completion).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val obj = this.initialValue
        val eventSink = this.viewModel
        if (label != 0) {
            if (label != 1) {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            // Writing state first means it already holds the target while the join runs.
            eventSink.state.value = obj
            val targetLambda = TargetLambda(0, eventSink)
            val action = this.action
            val dragBlock = DragBlockCoroutine(action, eventSink, null)
            this.label = 1
            val joined = JoinHelper.join(targetLambda, dragBlock, this)
            val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
            if (joined === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        // Runs after the join on both paths: a direct return or a resume at label 1.
        val extractValue = eventSink.anchors().positionOf(obj)
        eventSink.dragScope.dragTo(extractValue, eventSink.lastVelocity.floatValue())
        eventSink.currentValue.value = obj
        eventSink.settledValue.value = obj
        return Unit
    }
}
