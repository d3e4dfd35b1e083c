/*
 * Runs as a suspend block that calls collect on the stored source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class InvokeSuspendCoroutine(val source: DataSource) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.collect()
    }
}
