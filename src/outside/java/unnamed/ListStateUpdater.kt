/*
 * Tracks one pointer through a gesture by reading each event in the Main pass and then the next in
 * the Final pass. When the tracked pointer lifts, tracking moves to another pressed pointer, and
 * selectedTextItems follows the tracked pointer's latest change.
 */
package unnamed

// Reads pointer events until the tracked pointer is lifted with no other pointer pressed,
// or a change is consumed or leaves the bounds
class ListStateUpdater(
    val hasPlaceholders: BooleanRef,
    val trackedChange: ObjectRef<PointerChange>,
    val selectedTextItems: ObjectRef<PointerChange?>,
) {
    suspend operator fun invoke(scope: PointerScope) {
        var done = false
        while (!done) {
            val event = scope.awaitPointerEvent(PointerPass.Main)
            // Setting done only ends the loop after the current pass finishes, so the later checks
            // and tracking updates still run for this event.
            if (event.changes.all { changedToUp(it) }) {
                done = true
            }
            for (change in event.changes) {
                if (change.isConsumed || isOutOfBounds(change, scope.host.size, scope.touchPadding())) {
                    done = true
                    break
                }
            }
            // A type-2 event flags hasPlaceholders and ends the loop.
            if (event.type == 2) {
                hasPlaceholders.element = true
                done = true
            }

            // Changes consumed by handlers in the Final pass also end the gesture.
            val finalEvent = scope.awaitPointerEvent(PointerPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                done = true
            }

            // If another pointer is still pressed when the tracked one lifts, tracking switches to
            // it.
            if (isPointerUp(event, trackedChange.element.id)) {
                val pressed = event.changes.firstOrNull { it.pressed }
                if (pressed == null) {
                    done = true
                } else {
                    trackedChange.element = pressed
                    selectedTextItems.element = pressed
                }
            } else {
                // This is null when the tracked pointer is missing from the event.
                selectedTextItems.element = event.changes.firstOrNull { it.id == trackedChange.element.id }
            }
        }
    }
}
