/*
 * Runs task repeatedly while the enabled flag holds true. It waits delayMs once, then on each pass
 * it checks the flag, calls task, sets running to true and waits intervalMs. Resuming after either
 * wait enters the same loop, so the flag is read again before every call to task.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class FlagPollingCoroutine(
    val delayMs: Long,
    val task: pg3,
    val intervalMs: Long,
    val enabled: MutableState,
    val running: MutableState,
    completion: Continuation<*>?
) : SuspendBlock(2, completion) {

    /**
     * 0 before the first run, 1 during the initial wait and 2 during an interval wait; any other
     * value on resume is reported as an error.
     */
    var label: Int = 0

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val pollingCoroutine = FlagPollingCoroutine(this.delayMs, this.task, this.intervalMs, this.enabled, this.running, completion)
        return pollingCoroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<*>?, scope) as FlagPollingCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val label = this.label
        val mutableState = this.enabled
        val coroutineSingletons = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1 && label != 2) {
                CoroutineUtils.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            obj.getOrThrow()
        } else {
            obj.getOrThrow()
            // A false flag at the start skips even the initial wait, so task never runs.
            if (!(mutableState.getValue() as Boolean)) {
                return Unit
            }
            this.label = 1
            if (CoroutineDelay.delay(this.delayMs, this) === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        // The loop goes on without returning only when delay finished without suspending;
        // otherwise COROUTINE_SUSPENDED is returned, and the resume starts again at the flag
        // check.
        do {
            if (!(mutableState.getValue() as Boolean)) {
                return Unit
            }
            this.task.invoke()
            this.running.setValue(true)
            // The label is set before each interval wait, so a resume at label 1 or 2 falls
            // straight into this loop.
            this.label = 2
        } while (CoroutineDelay.delay(this.intervalMs, this) !== coroutineSingletons)
        return coroutineSingletons
    }
}
