package unnamed

/** The settings screen's state (RecorderViewModel.state). */
data class SettingsUiState(
    val isLoading: Boolean,
    val appName: String,
    val callPauseEnabled: Boolean,
    val showPhoneStatePermissionRequest: Boolean,
    val silentModeEnabled: Boolean,
    val showNotificationPolicyRequest: Boolean,
    val keepScreenOn: Boolean,
    val crashReportingEnabled: Boolean,
    val titlePattern: String,
    val fileNamePattern: String,
    val replaceSpaces: Boolean,
    val nextFileNum: Int,
    val namingPreview: NamingPreview?,
    val highQuality: Boolean,
    val renameRunning: Boolean,
    val adFree: Boolean,
    val storageMissing: Boolean,
    val renameConfirm: Boolean,
    val renameDone: Int,
    val renameTotal: Int,
    val transfer: TransferState,
)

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
