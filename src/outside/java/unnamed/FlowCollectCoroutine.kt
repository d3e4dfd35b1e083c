package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs the collect lambda through CollectRunner.run. A resume in state 1 only checks the result.
 */
internal class FlowCollectCoroutine(
    private val scope: HandlerScope,
    private val dispatcher: HandlerDispatcher,
    private val collector: CollectorTarget,
    private val flowBlock: FlowBlock,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var value: Any? = null
    private var state = 0
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val collectScope = p1 as CollectScope
        return (create(p2 as Continuation<Any?>, collectScope) as FlowCollectCoroutine).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val coroutine = FlowCollectCoroutine(scope, dispatcher, collector, flowBlock, continuation)
        coroutine.value = value
        return coroutine
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val state = this.state
        if (state != 0) {
            if (state != 1) {
                Logger.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(`$result`)
        } else {
            Results.throwOnFailure(`$result`)
            val collectScope = value as CollectScope
            val block = CollectLambda(collector, flowBlock, collectScope, null)
            // State is set before run, so a resume lands in the state-1 branch.
            this.state = 1
            val outcome = CollectRunner.run(scope, dispatcher, block, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
