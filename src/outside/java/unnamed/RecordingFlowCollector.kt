/*
 * Reads the recorder status once when launched. Only if recording is enabled and that status is
 * RECORDING does it pass a RecorderAction for the session to LifecycleRepeat.repeatOn with the
 * RESUMED stage.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RecordingFlowCollector(
    val recordingTarget: LifecycleOwner,
    val recordingEnabled: Boolean,
    val stateFlow: ObservableValue,
    val sessionHandle: RecorderSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val status = (stateFlow.value as RecorderUiState).status
        val action = RecorderAction(0, sessionHandle)
        // Only repeat while resumed when enabled and currently recording
        if (recordingEnabled && status == RecordingStatus.RECORDING) {
            LifecycleRepeat.repeatOn(recordingTarget, LifecycleStage.RESUMED, ResumedRunner(action))
        }
    }
}
