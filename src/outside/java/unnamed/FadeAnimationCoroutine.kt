package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Доводит прогресс [meter] до 1, если [fadeIn] включён, а [reverse] выключен
 * и прогресс ещё меньше 1.
 */
suspend fun CoroutineScope.fadeAnimationCoroutine(fadeIn: Boolean, reverse: Boolean, meter: FadeState) {
    if (fadeIn && !reverse) {
        // At 1 or above there is nothing to animate, so no step is created.
        if (meter.progress() < 1f) {
            val step = FadeStep(meter)
            scrollToPosition(meter.progress(), 1f, step)
        }
    }
}
