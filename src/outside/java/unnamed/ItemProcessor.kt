/*
 * Passes the held items and the receiver to ItemSequence.handler, which does the processing.
 */
package unnamed

class ItemProcessor(
    private val items: List<Any?>,
) {
    suspend fun run(receiver: ItemScope) {
        ItemSequence.handler.process(items, receiver)
    }
}
