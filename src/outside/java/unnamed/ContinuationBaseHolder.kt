/*
 * Forwards each emitted message to the delegate, then hands it to releaser, even when the
 * delegate's emit throws.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ReleasingFlowCollector(
    val delegate: FlowCollector<QueuedMessage>,
    val releaser: MessageSink
) : FlowCollector<QueuedMessage> {
    override suspend fun emit(value: QueuedMessage) {
        try {
            delegate.emit(value)
        } finally {
            releaser.release(value)
        }
    }
}
