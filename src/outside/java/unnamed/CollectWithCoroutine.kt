/*
 * Suspends in MediaFormatUtils.awaitFrame, passing owner and the collector wrapped in a
 * FrameAction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectWithCoroutine(val owner: FrameSource, val collector: FrameTarget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MediaFormatUtils.awaitFrame(owner, FrameAction(collector))
    }
}
