package unnamed

import com.telrodor.recorder.RecorderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Started with the main screen: a consent given before is applied and the ads SDK started, off
 * the main thread, before the screen asks for consent again.
 */
class RecorderStartupTask(val activity: RecorderActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { activity.consentManager.applyConsentAndInitialize() }
    }
}
