package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telrodor.recorder.RecorderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * While the main screen is started: once a recording is under way, an external record request
 * no longer defers the consent step.
 */
class RecorderStateTask(val activity: RecorderActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recorder = activity.defaultViewModels.value as RecorderViewModel2
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            recorder.uiState.map { PreviewUtils.isRecording(it) }.filter { it }.collect {
                activity.externalRecordConsentDeferred.setValue(false)
            }
        }
    }
}
