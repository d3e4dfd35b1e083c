/*
 * For each new value of the State, as seen through snapshotFlow, the input session is updated;
 * when collection ends or is cancelled, the holder is released.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal fun scopedRunner(
    state: TextHolder,
    scope: State<Any?>,
    sourceState: TextSelectionState,
    onFinish: TextSession,
    session: InputSession
): suspend CoroutineScope.() -> Unit = {
    try {
        // snapshotFlow emits only when the value differs from the last one.
        snapshotFlow { scope.value }.collect { value ->
            session.update(value, state, sourceState, onFinish)
        }
    } finally {
        releaseHolder(state)
    }
}
