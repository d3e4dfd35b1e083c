package unnamed

import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

/**
 * Анимирует [animator] к 1 за оставшееся время:
 * [LibraryViewModel.durationMs] минус [duration], но не меньше 0.
 *
 * @param duration уже прошедшая часть длительности
 */
suspend fun CoroutineScope.animateCoroutine(animator: AnimationRunner, progress: LibraryViewModel, duration: Long) {
    // For example, totalDuration 300 and duration 500 give a 0 ms tween instead of a negative one.
    animator.animate(1f, AnimationSpecs.tween(max(0, (progress.durationMs - duration).toInt()), 2, Easings.Default))
}
