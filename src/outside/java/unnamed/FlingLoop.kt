/*
 * Builds a coroutine body that serves scroll requests from a channel one at a time until
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal fun flingLoop(scrollLogic: ScrollableController): suspend CoroutineScope.() -> Unit = {
    try {
        while (coroutineContext.isActive) {
            val request = scrollLogic.requests.receive()
            // Pixel sizes are converted on each request, so a change in density applies to the
            // next scroll.
            val threshold = scrollLogic.density.toPx(6.0F)
            val step = scrollLogic.density.toPx(1.0F)
            scrollLogic.performScroll(scrollLogic.target, request, threshold, step)
        }
    } finally {
        // Clearing the job on every exit lets a new loop be started later.
        scrollLogic.job = null
    }
}
