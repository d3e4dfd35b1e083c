package unnamed

import kotlin.coroutines.Continuation

/**
 * While enabled is true, waits delayMs once, then runs task every intervalMs. enabled is checked
 * before each run, so clearing it stops the loop before the next call.
 */
class FlagPollingCoroutine(
    val delayMs: Long,
    val task: Action,
    val intervalMs: Long,
    val enabled: MutableState<Boolean>,
    val running: MutableState<Boolean>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val pollingCoroutine = FlagPollingCoroutine(this.delayMs, this.task, this.intervalMs, this.enabled, this.running, completion)
        return pollingCoroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as FlagPollingCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val label = this.label
        val mutableState = this.enabled
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1 && label != 2) {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(obj)
        } else {
            ResultUtils.throwOnFailure(obj)
            // If already disabled, returns without the first delay.
            if (!mutableState.value) {
                return Unit
            }
            this.label = 1
            if (CoroutineDelay.delay(this.delayMs, this) === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        do {
            if (!mutableState.value) {
                return Unit
            }
            this.task.invoke()
            // Set true after each task call and never reset here.
            this.running.value = true
            this.label = 2
        } while (CoroutineDelay.delay(this.intervalMs, this) !== coroutineSingletons)
        return coroutineSingletons
    }
}
