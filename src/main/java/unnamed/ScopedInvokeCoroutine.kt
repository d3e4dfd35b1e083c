/*
 * Wraps another suspend block and runs it with the same scope it receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedInvokeCoroutine(
    val block: suspend (CoroutineScope) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block.invoke(scope)
    }
}
