/*
 * Checks RecorderViewModel2.getService every 50 milliseconds and completes with the service once
 * it is non-null. The first run and each resume after a wait enter the same loop, so the check
 * always comes before the next wait.
 */
package unnamed

import kotlin.coroutines.Continuation

class PollUntilReadyCoroutine(
    val presenter: RecorderViewModel2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return PollUntilReadyCoroutine(this.presenter, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as PollUntilReadyCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val label = this.label
        // Labels 0 and 1 share one path because the loop itself begins with the service check.
        if (label != 0 && label != 1) {
            CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(obj)
        var delayResult: Any?
        var coroutineSingletons: Any?
        do {
            if (RecorderViewModel2.getService() != null) {
                return RecorderViewModel2.getService()
            }
            val pollInterval = Durations.toDuration(50, DurationUnit.MILLISECONDS)
            this.label = 1
            // A delay that ends without suspending goes straight back to the check. A delay that
            // suspends returns COROUTINE_SUSPENDED, and the coroutine resumes at label 1.
            delayResult = CoroutineDelay.delayFor(pollInterval, this)
            coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        } while (delayResult !== coroutineSingletons)
        return coroutineSingletons
    }
}
