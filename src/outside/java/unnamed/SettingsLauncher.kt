/*
 * Runs a SettingsTask built from the stored arguments in the given coroutine context and returns
 * its result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class SettingsLauncher(
    private val context: CoroutineContext,
    private val settings: Settings,
    private val isGranted: Boolean,
    private val keepOnChange: Boolean,
    private val transform: Transform,
) {
    suspend fun run(): Any? {
        return withContext(context) {
            SettingsTask(transform, settings, isGranted, keepOnChange).run()
        }
    }
}
