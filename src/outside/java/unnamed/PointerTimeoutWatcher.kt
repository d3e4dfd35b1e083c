/*
 * Waits timeoutMillis in total, then resumes scope.g with a pointer timeout exception; nothing is
 * resumed when g is null.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

class PointerTimeoutWatcher(private val timeoutMillis: Long, private val scope: qh9) {
    suspend fun watch() {
        delay(timeoutMillis - 8L)
        delay(8L)
        scope.g?.resumeWithException(PointerEventTimeoutCancellationException(timeoutMillis))
    }
}
