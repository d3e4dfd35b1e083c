package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Holds loading true while the block runs, and clears it on return, throw or failed resume.
 */
internal class LoadingFlagCoroutine(
    private val loadingState: LoadingOwner,
    private val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var value: Any? = null
    private var state = 0
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val receiver = p1 as ActionScope
        return (create(p2 as Continuation<Any?>, receiver) as LoadingFlagCoroutine).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val coroutine = LoadingFlagCoroutine(loadingState, block, continuation)
        coroutine.value = value
        return coroutine
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val loading = loadingState.loading
        val state = this.state
        if (state != 0) {
            if (state != 1) {
                Logger.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                Results.throwOnFailure(`$result`)
            } catch (e: Throwable) {
                loading.setValue(false)
                throw e
            }
        } else {
            Results.throwOnFailure(`$result`)
            val receiver = this.value as ActionScope
            // Set before the block, so observers see loading for its whole run.
            loading.setValue(true)
            val outcome = try {
                val block = this.block
                // State is set before invoke, so the resume path is the one that clears the flag.
                this.state = 1
                block.invoke(receiver, this)
            } catch (e: Throwable) {
                loading.setValue(false)
                throw e
            }
            // While suspended, the flag stays true until the resume.
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        loading.setValue(false)
        return Unit
    }
}
