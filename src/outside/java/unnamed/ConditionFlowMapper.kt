/*
 * Emits true downstream only when a recorder state is enabled and PreviewUtils reports its status
 * active.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ConditionFlowMapper(val collector: FlowCollector<Boolean>) : FlowCollector<RecorderUiState> {
    override suspend fun emit(value: RecorderUiState) {
        return this.collector.emit(value.enabled && PreviewUtils.isActive(value.status))
    }
}
