/*
 * Collects the flow that ResultUtils.wrap builds around a HolderReader of provider, using a
 * StateCollector built from receiver, provider and flowState.
 */
package unnamed

import androidx.compose.runtime.State

class ProvideAndCollectCoroutine(
    val provider: MutableHolder,
    val flowState: State<Any?>
) : suspend (ValueProducerScope) -> Unit {
    override suspend fun invoke(receiver: ValueProducerScope) {
        val flow = ResultUtils.wrap(HolderReader(provider))
        flow.collect(StateCollector(receiver, provider, flowState))
    }
}
