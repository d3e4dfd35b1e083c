/*
 * Runs as a suspend block that calls load on the stored source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendInvokeCoroutine(val source: DataSource) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.load()
    }
}
