package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Строит поток по [source] и передаёт его значения в [sink] вместе с [enabled].
 */
suspend fun CoroutineScope.flowCollectCoroutine2(source: FlowSource, enabled: Boolean, sink: StateSink) {
    val flow = FlowUtils.stateFlowOf(StateHolderFactory.create(SourceReader(source)))
    // enabled is fixed at call time and applies to every collected value.
    flow.collect(SinkCollector(sink, enabled))
}
