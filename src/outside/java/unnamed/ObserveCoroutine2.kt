/*
 * Collects the events flow from owner.state with an EventCollector bound to owner. invoke gives
 * back COROUTINE_SUSPENDED whatever invokeSuspend returned. A normal finish of collect leads to
 * NothingValueErrors.raise instead of a value.
 */
package unnamed

import kotlin.coroutines.Continuation

class ObserveCoroutine2(val owner: RecordViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before collecting and 1 while collect is suspended; any other value on resume is an
     * illegal-state error.
     */
    var label: Int = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ObserveCoroutine2(owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        (create(p2 as Continuation<Any?>?, scope) as ObserveCoroutine2).invokeSuspend(
            Unit
        )
        return CoroutineSingletons.COROUTINE_SUSPENDED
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
            val owner = this.owner
            val events =
                owner.state.events
            val collector = EventCollector(
                owner
            )
            this.label =
                1
            // Label 1 is already set here, so a resume after this suspension goes straight to the
            // failure check and then to raise.
            val collected = events.flow.collect(collector, this)
            val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
            if (collected === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        NothingValueErrors.raise()
        return null
    }
}
