package unnamed

/** The settings screen's state (RecorderViewModel.state); recording locks what recording reads. */
data class SettingsUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val appName: String,
    @JvmField val callPauseEnabled: Boolean,
    @JvmField val showPhoneStatePermissionRequest: Boolean,
    @JvmField val silentModeEnabled: Boolean,
    @JvmField val showNotificationPolicyRequest: Boolean,
    @JvmField val keepScreenOn: Boolean,
    @JvmField val crashReportingEnabled: Boolean,
    @JvmField val titlePattern: String,
    @JvmField val fileNamePattern: String,
    @JvmField val replaceSpaces: Boolean,
    @JvmField val nextFileNum: Int,
    @JvmField val namingPreview: NamingPreview?,
    @JvmField val highQuality: Boolean,
    @JvmField val renameRunning: Boolean,
    @JvmField val adFree: Boolean,
    @JvmField val storageMissing: Boolean,
    @JvmField val recording: Boolean,
    @JvmField val renameDone: Int,
    @JvmField val renameTotal: Int,
    @JvmField val transfer: TransferState,
    @JvmField val naming: NamingState = NamingState(),
) {
    companion object {
        /** The state with what the screen that holds the settings adds: the purchase, recording, the selection. */
        @JvmStatic fun copy(state: SettingsUiState, adFree: Boolean, recording: Boolean, naming: NamingState) =
            state.copy(adFree = adFree, recording = recording, naming = naming)
    }
}

/** A long storage operation of the settings screen: its stage, progress and outcome message. */
data class TransferState(
    val stage: TransferStage,
    val indeterminate: Boolean,
    val progress: Float,
    val message: String,
    val result: TransferResult,
)

enum class TransferStage { IDLE, RUNNING, DONE }

enum class TransferResult { NONE, SUCCESS, FAILURE }
