/*
 * Once per frame while the scope is active, reads the owner view's screen position and calls
 * updatePosition only when x or y changed. It stops when the scope becomes inactive or
 * awaitNextFrame declines to wait.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ViewPositionWatcher(val view: AnchorView) : SuspendLambda(2) {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!ViewStateUtils.isActive(scope)) {
            return
        }
        if (!awaitNextFrame()) {
            return
        }
        while (true) {
            val positions = view.screenLocation
            // A detached view is skipped, but polling continues on the next frame.
            if (view.isAttachedToWindow) {
                // Old values are copied out first because getLocationOnScreen overwrites that same
                // array in place.
                val previouslyX = positions[0]
                val previouslyY = positions[1]
                view.ownerView.getLocationOnScreen(positions)
                if (previouslyX != positions[0] || previouslyY != positions[1]) {
                    view.updatePosition()
                }
            }
            if (!ViewStateUtils.isActive(scope)) {
                return
            }

            if (!awaitNextFrame()) {
                return
            }
        }
    }

    // Suspends until the next frame; returns false when the context does not allow waiting for one.
    private suspend fun awaitNextFrame(): Boolean {
        val context = coroutineContext
        if (context[FramePolicy.Key] != null) {
            FrameErrors.fail()
            return false
        }
        ScopeFactory.clockOf(context).awaitFrame(this, FrameTick())
        return true
    }
}
