package unnamed

import androidx.activity.BackEventCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// The lost pieces of ProgressAnimator2, which follows a back gesture over the details (runAnimation).

/** The callback until one is set: nothing. */
class DefaultCallback : () -> Any? {
    override fun invoke(): Any? = Unit
}

/** Takes a signal's values without acting on them. */
object IgnoreCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

/** While the target holds, the progress follows the back gesture (its fraction of maxProgress). */
class TargetCollector(private val calculateTarget: () -> Any?, private val animator: ProgressAnimator2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (calculateTarget() as Boolean) animator.progressState.snapTo((value as BackEventCompat).progress * animator.maxProgress)
    }
}

/** Waits for a frame and takes nothing from it. */
class FrameCallback : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}

/** A gesture given up: the progress goes back to 0 while the target still holds. */
class CancelBlock(private val calculateTarget: () -> Any?, private val animator: ProgressAnimator2, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (calculateTarget() as Boolean) animator.animateTo(0f)
    }
}

/** The end of a gesture, however it ended: the progress is reset. */
class FinishBlock(private val animator: ProgressAnimator2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animator.progressState.snapTo(0f)
}
