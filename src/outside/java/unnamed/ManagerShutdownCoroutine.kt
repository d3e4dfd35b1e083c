/*
 * Waits for the next frame from the context's frame clock, then releases the media manager.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ManagerShutdownCoroutine(val manager: MediaManager) : SuspendLambda(2) {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = ShutdownTask()

        ScopeFactory.clockOf(coroutineContext).awaitFrame(this, task)

        MediaManager.release(manager)
    }
}
