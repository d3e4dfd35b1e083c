package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StorageRecoveryViewModel(
    val storageSource: PreferencesHelper,
    val recoveryLogger: RecordingLocation,
    val eventSink: RecordingDao,
    val savedState: SavedStateHandle
) : ViewModel() {
    var recoveryJob: Job? = null

    /**
     * Restored only when a location was saved; a missing or unknown access name falls back to
     * READ, and the recording may be null.
     */
    val recoveryTarget: StorageUnit? = run {
        val savedLocation = savedState.get("storage_recovery_location") as Int?
        if (savedLocation != null) {
            val savedAccess = savedState.get("storage_recovery_access") as String?
            StorageUnit(
                savedLocation,
                savedAccess?.let { accessName ->
                    UriPermissionMode.entries.find { it.name == accessName }
                } ?: UriPermissionMode.READ,
                savedState.get("storage_recovery_recording") as Int?
            )
        } else {
            null
        }
    }

    // A saved picker flag means the picker was open when the state was saved
    val uiStateFlow = MutableStateFlow(
        StorageRecoveryState(
            recoverLocation = recoveryTarget,
            state = if (savedState.get<Boolean>("storage_recovery_picker") == true)
                RecoveryState.AwaitingPicker
            else
                RecoveryState.Ready,
            pickerError = if (savedState.get<Boolean>("storage_recovery_picker") == true) {
                // A missing or unknown error name yields a null error.
                PickerError.entries.find { it.name == savedState.get("storage_recovery_picker_error") }
            } else null
        )
    )

    val uiState: StateFlow<StorageRecoveryState> = uiStateFlow.asStateFlow()

    val pickerEvents: EventChannel<StorageUnit> = EventChannel()
    val uiStateSource: EventFlow<StorageUnit> = EventFlow(pickerEvents)

    init {
        // Resume a recovery restored from saved state
        recoveryTarget?.let { recover ->
            checkRecovery(recover, false)
        }
    }

    /**
     * Restart recovery for [recover] unless it is already being handled
     */
    fun retryRecovery(recover: StorageUnit) {
        // The same target in any state other than Ready is already being handled, so the call is
        // ignored.
        if (uiStateFlow.value.recoverLocation == recover && uiStateFlow.value.state != RecoveryState.Ready)
            return

        // The old job is cancelled before the state reset so only one check is tracked.
        recoveryJob?.cancel(null)

        // Reset state for new recovery
        updateState(
            StorageRecoveryState(
                recoverLocation = recover
            )
        )
        checkRecovery(recover, false)
    }

    /**
     * Check the given [recover] in the background and keep track of the started job
     */
    fun checkRecovery(recover: StorageUnit, experience: Boolean) {
        // Keep the picker state when returning from the picker
        if (uiStateFlow.value.state != RecoveryState.AwaitingPicker)
            updateState(
                uiStateFlow.value.copy(
                    state = RecoveryState.Checking
                )
            )

        // The stored reference is replaced, not cancelled; retryRecovery cancels the old job
        // before calling this.
        recoveryJob =
            viewModelScope.launch(block = RecoveryCheckRunner(this, recover, experience))
    }

    fun updateState(newState: StorageRecoveryState) {
        uiStateFlow.value = newState

        // Mirror the recovery target into saved state
        val target = newState.recoverLocation
        if (target != null) {
            // put takes the value first and the key second.
            savedState["storage_recovery_location"] = target.location
            savedState["storage_recovery_recording"] = target.recordingId
            savedState["storage_recovery_access"] = target.access.name
        } else {
            savedState.remove<Any>("storage_recovery_location")
            savedState.remove<Any>("storage_recovery_recording")
            savedState.remove<Any>("storage_recovery_access")
        }

        // If we want to return to picker then make sure we store error status
        if (newState.state == RecoveryState.AwaitingPicker) {
            savedState["storage_recovery_picker"] = true
            // A null error name is stored when there is no error, which restores as a null error.
            savedState["storage_recovery_picker_error"] = newState.pickerError?.name
            return
        }
        // Any state other than AwaitingPicker clears both picker keys, so a restore starts outside
        // the picker.
        savedState.remove<Any>("storage_recovery_picker")
        savedState.remove<Any>("storage_recovery_picker_error")
    }

    /**
     * Cancel the current recovery without starting a new one
     */
    fun cancelRecovery() {
        recoveryJob?.cancel(null)
        updateState(StorageRecoveryState())
    }

    /**
     * Take an error from the Intent when the Storage Access Framework picker fails
     */
    fun onPickerError(error: PickerError) {
        // The target is kept, and since the state becomes Ready, updateState drops the saved
        // picker keys.
        updateState(uiStateFlow.value.copy(state = RecoveryState.Ready, pickerError = error))
    }
}
