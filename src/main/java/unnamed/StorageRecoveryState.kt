package unnamed

/** The storage recovery: the location whose access is lost, how far its check is, a picker error. */
data class StorageRecoveryState(
    val recoverLocation: StorageUnit? = null,
    val state: RecoveryState = RecoveryState.Ready,
    val pickerError: PickerError? = null,
)

/** A location to recover: its id, the access it needs, and the recording that needed it. */
data class StorageUnit(val location: Int, val access: UriPermissionMode, val recordingId: Int?)

enum class RecoveryState { Ready, Checking, AwaitingPicker }

/** Why the folder picker gave no folder. */
enum class PickerError { Unavailable, Cancelled }
