/*
 * Collects flowSource with a CollectItemCoroutine that carries the launching scope and the
 * collector, and finishes with Unit once collection ends. create stores the scope passed through
 * invoke in the scope field, and invokeSuspend reads it on the first pass. Label 1 marks the
 * suspended collect call.
 */
package unnamed

import kotlin.coroutines.Continuation

class CollectFlowCoroutine(
    val flowSource: ObservedFlow,
    val collector: ValueCollector,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Holds the value handed to create; only the label 0 branch reads it, as a CoroutineScope, to
     * build the item collector.
     */
    var scope: Any? = null

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val collectCoroutine = CollectFlowCoroutine(this.flowSource, this.collector, completion)
        collectCoroutine.scope = value
        return collectCoroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as CollectFlowCoroutine).invokeSuspend(Unit)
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
            val scope = this.scope as CoroutineScope?
            val itemCollector = CollectItemCoroutine(scope, this.collector, null)
            this.label = 1
            // If collect suspends, COROUTINE_SUSPENDED is returned; the later resume at label 1
            // only rethrows a failure and returns Unit.
            val collected = CoroutineBuilders.collect(this.flowSource, itemCollector, this)
            val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
            if (collected === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        return Unit
    }
}
