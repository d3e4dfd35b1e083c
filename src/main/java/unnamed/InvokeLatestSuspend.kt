/*
 * Each call runs whichever suspend function the State holds at that moment.
 */
package unnamed

import androidx.compose.runtime.State

internal fun <T> invokeLatestSuspend(state: State<suspend (T) -> Unit>): suspend (T) -> Unit = { input ->
    state.value(input)
}
