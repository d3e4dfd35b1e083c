/*
 * Drives a progress value from 0 toward 1 with Compose's Animatable, and keeps a pending value
 * that marks a run in progress. runAnimation sets up the run: it stores the initial value and the
 * caller's Job, collects the signal, animates to full progress, and calls onShown only if
 * calculateTarget still holds. It then waits one frame and clears its state on every exit path.
 * animateTo scales the tween duration to the distance left, so short hops finish quickly.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds an animated progress value together with a pending value that is set while an animation runs.
 */
class ProgressAnimator2(
    val stepCount: Int,
    val maxProgress: Float,
) {
    var parentJob: Job? = null

    var active: Boolean = false

    val progressState = Animatable(0f)

    val pendingValue = mutableStateOf<Any?>(null)

    val mutex = IntState(0)

    var callback: () -> Any? = DefaultCallback()

    val progress: Float
        get() = (progressState.value as Number).toFloat()

    fun hasPendingValue(): Boolean = pendingValue.value != null

    fun invokeCallback() {
        callback()
    }

    /**
     * Without a pending value and while [calculateTarget] holds, stores [initial] as the pending value,
     * collects [signal], animates to full progress and waits for a frame; the pending value is cleared afterwards.
     * Otherwise [signal] is only collected.
     */
    suspend fun runAnimation(
        initial: Any?,
        signal: Flow<Any?>,
        calculateTarget: () -> Any?,
        onShown: suspend (Any?) -> Any?,
    ) {
        // A pending value means another run already owns the animator, so this call only drains
        // the signal. calculateTarget must return a Boolean, or the cast throws.
        if (hasPendingValue() || !(calculateTarget() as Boolean)) {
            signal.collect(IgnoreCollector)
            return
        }
        // Records the Job of the running coroutine for the length of the run. It is reset to null
        // on both the normal and the exceptional exit.
        parentJob = coroutineContext[Job]
        pendingValue.value = initial
        mutex.setIntValue(0)
        try {
            try {
                signal.collect(TargetCollector(calculateTarget, this))
                if (calculateTarget() as Boolean) {
                    animateTo(1f)
                    if (calculateTarget() as Boolean) {
                        onShown(initial)
                    }
                    withFrameNanos(FrameCallback())
                }
            } catch (e: CancellationException) {
                // NonCancellable lets CancelBlock suspend even though the coroutine is already
                // cancelled. The exception is then rethrown, so the outer catch also runs
                // FinishBlock.
                withContext(NonCancellable, CancelBlock(calculateTarget, this, null))
                throw e
            }
        } catch (e: Throwable) {
            withContext(NonCancellable, FinishBlock(this, null))
            pendingValue.value = null
            parentJob = null
            throw e
        }
        // The normal exit repeats the exceptional cleanup, so the pending value and Job never
        // outlive the run.
        withContext(NonCancellable, FinishBlock(this, null))
        pendingValue.value = null
        parentJob = null
    }

    suspend fun animateTo(to: Float) {
        val capped = maxProgress < 1f
        // The instant-reset case, where progress is capped and falls back to 0, measures the
        // distance relative to maxProgress. For example, with maxProgress 0.5 and progress 0.4,
        // remaining is 0.8.
        val instantReset = capped && to == 0f
        val remaining = if (instantReset) {
            (progress / maxProgress).coerceAtMost(1f)
        } else {
            abs(to - progress)
        }
        // tween's first argument is a duration in milliseconds. With stepCount 300, progress 0.25
        // and a target of 1, the duration is 225 ms, and it is never below 1 ms.
        val frames = (stepCount * remaining).roundToInt().coerceAtLeast(1)

        progressState.animateTo(
            targetValue = to,
            animationSpec = tween(frames, easing = if (capped) LinearEasing else FastOutSlowInEasing)
        )
    }
}
