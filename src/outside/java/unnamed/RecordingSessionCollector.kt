package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads events from input in an endless loop, leaving it only through an exception or
 * cancellation.
 */
class RecordingSessionCollector(
    private val scope: CoroutineScope,
    private val callback: SessionCallback,
) {
    suspend fun collect(input: qh9) {
        while (true) {
            val event = input.a(lo6.Main)
            val state = event.a[0]
            // Acts only when the first entry's i is 2. Code 4 launches StartBlock without waiting
            // for it, and code 5 calls onStop inline.
            if (state.i == 2) {
                when (event.f) {
                    4 -> scope.launch(block = StartBlock(callback, null))
                    5 -> callback.onStop()
                }
            }
        }
    }
}
