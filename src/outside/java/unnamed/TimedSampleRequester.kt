/*
 * Calls source with target and an e26 built from config.c.
 */
package unnamed

class TimedSampleRequester(
    private val source: suspend (bu6, e26) -> Unit,
    private val target: bu6,
    private val config: so6,
) {
    suspend fun request() {
        source(target, e26(config.c))
    }
}
