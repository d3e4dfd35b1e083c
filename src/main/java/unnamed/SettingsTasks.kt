package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.edit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Ends the settings' storage operation: back to idle, the screen loaded. */
class StopRecordingTask(val vm: RecorderViewModel) {
    fun run() {
        vm.recordingStarted = false
        vm.state.update { it.copy(isLoading = false, transfer = TransferState(TransferStage.IDLE, true, 0f, "", TransferResult.NONE)) }
    }
}

/**
 * Sets up the picked folder as a recording location (RecordingLocationSetter); its import
 * progress and outcome go to the state's transfer.
 */
class RecordTask(val vm: RecorderViewModel, val uri: Uri) {
    suspend fun run() {
        vm.state.update { it.copy(transfer = it.transfer.copy(stage = TransferStage.RUNNING)) }
        val progress = Function2 { total, done ->
            vm.state.update { it.copy(transfer = it.transfer.copy(indeterminate = false, progress = (done as Int).toFloat() / (total as Int))) }
        }
        val setter = RecordingLocationSetter(vm.recordingLocation, uri, progress, null)
        val result = withContext(Dispatchers.IO, setter as suspend CoroutineScope.() -> Any?)
        val message = when (result) {
            is LocationStatusReady -> ""
            LocationStatusPending.INSTANCE -> vm.context.getString(com.telrodor.recorder.R.string.err_location_not_writable)
            else -> vm.context.getString(com.telrodor.recorder.R.string.onboarding_error_access)
        }
        vm.state.update {
            it.copy(transfer = it.transfer.copy(stage = TransferStage.DONE, message = message,
                result = if (result is LocationStatusReady) TransferResult.SUCCESS else TransferResult.FAILURE))
        }
    }
}

/** Makes the item's location the one new recordings go to. */
class PauseTask(val vm: RecorderViewModel, val item: LocationEntry2) {
    fun run() {
        vm.recordingLocation.locationUpdater.host.saveLocation(LocationEntry(item.location.id, item.location.uri))
        vm.recordingLocation.mutableLocationId.update { it + 1 }
    }
}

/**
 * Removes the item's location: its row and its folder grant go, and when it was the current one
 * the setting goes back to none (LocationPrefsWriter's undo of a setup).
 */
class ResumeTask(val vm: RecorderViewModel, val item: LocationEntry2) {
    fun run() {
        val createdId = Ref.ObjectRef<Int>().apply { element = item.location.id }
        val current = Ref.BooleanRef().apply { element = item.isCurrent }
        LocationPrefsWriter.saveLocation(Ref.BooleanRef(), createdId, vm.recordingLocation.locationUpdater, current,
            LocationEntry(0, ""), false, item.location.uri)
        vm.recordingLocation.mutableLocationId.update { it + 1 }
    }
}

/** Turns the item's automatic sync on or off. */
class ToggleEnabledTask(val item: LocationEntry2, val vm: RecorderViewModel, val value: Boolean) {
    fun run() {
        val record = item.location
        if (item.isLegacy) {
            vm.prefs.edit { putBoolean("auto_sync", value) }
        } else {
            Coroutines2.execute(vm.settingsRepository.database, false, true,
                LocationUpdate(1, vm.settingsRepository, LocationRecord2(record.uri, record.id, value, record.nomedia)))
        }
        vm.recordingLocation.mutableLocationId.update { it + 1 }
    }
}

/** Hides the item's recordings from media apps, or shows them again (.nomedia). */
class ToggleVisibleTask(val item: LocationEntry2, val vm: RecorderViewModel, val value: Boolean) {
    suspend fun run() {
        withContext(Dispatchers.IO, NoMediaToggleCoroutine(null, item, vm, value) as suspend CoroutineScope.() -> Any?)
        vm.recordingLocation.mutableLocationId.update { it + 1 }
    }
}

/**
 * Back from a permission request or the Do Not Disturb screen: a pending option is switched on
 * when its grant came, and the settings are read again.
 */
class RefreshPermissionsTask(val vm: RecorderViewModel) {
    fun run() {
        val state = vm.state.value
        if (state.showPhoneStatePermissionRequest) {
            vm.onSettingChanged(ToggleEvent.CallPause(
                vm.context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED))
        }
        if (state.showNotificationPolicyRequest) {
            vm.onSettingChanged(ToggleEvent.SilentOn(
                vm.context.getSystemService(NotificationManager::class.java)?.isNotificationPolicyAccessGranted == true))
        }
        vm.loadSettings()
    }
}

/** The .nomedia file could not be changed: the transfer tells so. */
class NoMediaFailure(val vm: RecorderViewModel) : Transform {
    override fun invoke(value: Any?): Any =
        (value as TransferState).copy(message = vm.context.getString(com.telrodor.recorder.R.string.err_nomedia))
}
