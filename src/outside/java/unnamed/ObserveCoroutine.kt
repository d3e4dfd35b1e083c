package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Подписывается на события источника [holder] через [EventChannel.observe].
 */
suspend fun CoroutineScope.observeCoroutine(holder: ObservableHolder) {
    // Each call gets its own ObserveState, which is never shared between observations.
    val state = ObserveState()
    EventChannel.observe(holder.source.events, EventCollector(state, holder))
}
