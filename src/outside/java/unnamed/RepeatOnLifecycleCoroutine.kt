package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Invoked with a collector and a subscriber count.
 */
internal class RepeatOnLifecycleCoroutine(
    private val lifecycle: WhileSubscribedPolicy,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    private var state = 0
    private var value: CommandCollector? = null
    private var count = 0
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as CommandCollector
        val intValue = (p2 as Number).toInt()
        val continuation = p3 as Continuation<Any?>
        val coroutine = RepeatOnLifecycleCoroutine(lifecycle, continuation)
        coroutine.value = collector
        coroutine.count = intValue
        return coroutine.invokeSuspend(Unit)
    }

    // START while there are subscribers; otherwise STOP after a delay,
    // then reset the replay cache after the second delay
    override fun invokeSuspend(`$result`: Any?): Any? {
        val collector = this.value
        val count = this.count
        val label = this.state
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Results.throwOnFailure(`$result`)
                // A positive count emits START and ends.
                if (count > 0) {
                    this.value = null
                    this.count = count
                    this.state = 1
                    if (collector!!.emit(ShareCommand.START, this) === suspended) return suspended
                    return Unit
                }
                this.value = collector
                this.count = count
                this.state = 2
                // A zero delay returns at once, so STOP follows without waiting.
                if (Delays.delay(0L, this) === suspended) return suspended
            }

            1, 5 -> {
                Results.throwOnFailure(`$result`)
                return Unit
            }

            2, 3, 4 -> Results.throwOnFailure(`$result`)

            else -> {
                Logger.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Labels fall through. A resume skips the steps already done: 2 sends STOP, 3 waits.
        if (label <= 2) {
            this.value = collector
            this.count = count
            this.state = 3
            if (collector!!.emit(ShareCommand.STOP, this) === suspended) return suspended
        }
        if (label <= 3) {
            this.value = collector
            this.count = count
            this.state = 4
            // A Long.MAX_VALUE delay does not end on its own, so the reset follows only if this
            // wait resumes.
            if (Delays.delay(Long.MAX_VALUE, this) === suspended) return suspended
        }
        // The collector reference is dropped before the final emit; nothing after needs it.
        this.value = null
        this.count = count
        this.state = 5
        if (collector!!.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) return suspended
        return Unit
    }
}
