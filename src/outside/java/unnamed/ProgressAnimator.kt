/*
 * Shows a task's indicator while this coroutine runs, optionally blinking it, and hides it when
 * the coroutine ends.
 */
package unnamed

import kotlinx.coroutines.awaitCancellation

class ProgressAnimator(
    private val previous: ProgressSource?,
    private val task: ProgressTask,
) {
    suspend fun run() {
        // The previous animator is cancelled and joined first, so it has finished before this one
        // starts setting visibility.
        if (previous != null) {
            previous.cancel(null)
            previous.join()
        }
        try {
            task.visibility.set(1f)
            if (!task.blinkEnabled) {
                // Without blinking, the indicator stays visible until cancellation, and the
                // finally block then hides it.
                awaitCancellation()
            }
            kotlinx.coroutines.delay(500)
            // Blink: hide and show again every 500 ms until cancelled
            while (true) {
                task.visibility.set(0f)
                kotlinx.coroutines.delay(500)
                task.visibility.set(1f)
                kotlinx.coroutines.delay(500)
            }
        } finally {
            task.visibility.set(0f)
        }
    }
}
