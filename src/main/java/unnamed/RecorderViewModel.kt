/*
 * Holds the recorder screen's UI state in a MutableStateFlow. It turns user actions and setting
 * toggles into state updates, stored preferences and one-off effects. handleAction dispatches
 * recorder actions: it either sends an effect through eventChannel or launches a task object that
 * receives this view model. onSettingChanged writes each toggle to prefs before updating state. A
 * toggle that needs a permission is only stored once that permission is granted; otherwise a
 * request flag is raised and a permission effect is sent instead. loadSettings reads prefs back
 * into state at construction and on Reload, and it clears permission-dependent toggles that no
 * longer have a grant.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrodor.recorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RecorderViewModel(
    val context: Context,
    val settingsRepository: RecordingDao,
    val preferencesHelper: PreferencesHelper,
    val recordingLocation: RecordingLocation,
) : ViewModel() {

    /**
     * Becomes true once a Record action has been handled.
     */
    var recordingStarted: Boolean = false
    var job: Job? = null
    /**
     * Private preferences file named by PreferenceStore; every toggle key read and written below
     * lives here.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PreferenceStore.preferencesName(context), Context.MODE_PRIVATE)
    /**
     * Starts from fixed positional defaults and an IDLE, indeterminate transfer at zero progress
     * with no message and result NONE; init then overwrites the settings fields from prefs.
     */
    val state = MutableStateFlow(
        SettingsUiState(
            true, "", false, false, false, false, false, false, "", "", false, 1, null,
            true, false, false, false, false, 0, 0,
            TransferState(TransferStage.IDLE, true, 0.0f, "", TransferResult.NONE),
        )
    )
    /**
     * Read-only view for the UI; all writes go through state.update, so each change is applied
     * atomically against the latest value.
     */
    val stateFlow: StateFlow<SettingsUiState> = state.asStateFlow()
    /**
     * One-off effects such as opening a location or requesting a permission travel here instead of
     * through state, and eventFlow exposes them to the UI.
     */
    val eventChannel = EventChannel<EffectEvent>()
    val eventFlow: EventFlow<EffectEvent> = EventFlow(eventChannel)

    /**
     * Settings are loaded synchronously first, so state holds the stored values before the Stop
     * action launches StopRecordingTask.
     */
    init {
        loadSettings()
        handleAction(RecorderAction.Stop)
    }

    /**
     * Builds a preview of the next title and file name from the current naming settings. Any
     * Throwable from the naming code yields null, which clears the preview instead of failing the
     * state update that calls this.
     */
    fun getOutputLocation(): NamingPreview? = try {
        val title = RecordingNaming.nextRecordingTitle(context, false)
        val name = RecordingNaming.buildFileName(
            context,
            title, 0L, null, 24,
        )
        NamingPreview(
            title = title,
            fileName = name,
        )
    } catch (e: Throwable) {
        null
    }

    /**
     * Launching lets non-suspending callers emit effects; a send that has to wait holds up only
     * its own coroutine.
     */
    fun sendEffect(action: EffectEvent) {
        viewModelScope.launch {
            eventChannel.send(action)
        }
    }

    /**
     * Routes each action either to an effect for the UI or to a task launched in viewModelScope.
     * Pause, Resume and the two toggle tasks run on Dispatchers.IO, while Record and Stop run on
     * the scope's main dispatcher.
     */
    fun handleAction(action: RecorderAction) {
        when (action) {
            is RecorderAction.Start -> {
                sendEffect(StartEffect(action.target))
            }
            RecorderAction.Stop -> stopRecording()
            is RecorderAction.Record -> {
                // The flag and the progress reset happen before RecordTask is launched, so the UI
                // shows an indeterminate bar with no message while the task starts.
                recordingStarted = true
                state.update { s ->
                    s.copy(
                        transfer = s.transfer.copy(indeterminate = true, progress = 0.0f, message = ""),
                    )
                }
                viewModelScope.launch {
                    RecordTask(this@RecorderViewModel, action.uri).run()
                }

            }
            RecorderAction.Cancel -> {
                // Cancel only clears the transfer message; it launches no task and leaves stage
                // and progress unchanged.
                state.update { s ->
                    s.copy(transfer = s.transfer.copy(message = ""))
                }
            }

            is RecorderAction.Open -> {
                // A null uri falls back to the data source of the configured recording location.
                val loc = action.uri ?: recordingLocation.uriSource.dataSource()
                sendEffect(OpenEffect(loc))
            }
            is RecorderAction.Pause -> {
                viewModelScope.launch(Dispatchers.IO) {
                    PauseTask(this@RecorderViewModel, action.item).run()
                }
            }
            is RecorderAction.Resume -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ResumeTask(this@RecorderViewModel, action.item).run()
                }
            }
            is RecorderAction.Save -> {
                sendEffect(SaveEffect(SaveTarget(action.name, null)))
            }
            is RecorderAction.ToggleEnabled -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ToggleEnabledTask(action.item, this@RecorderViewModel, action.value).run()
                }
            }
            is RecorderAction.ToggleVisible -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ToggleVisibleTask(action.item, this@RecorderViewModel, action.value).run()
                }
            }
        }
    }

    fun stopRecording() {
        viewModelScope.launch {
            StopRecordingTask(this@RecorderViewModel).run()
        }
    }

    fun onSettingChanged(
        change: ToggleEvent,
    ) {
        when (change) {
            is ToggleEvent.PhoneState -> {
                // Enabling on Android 12 (S) or later without READ_PHONE_STATE stores nothing: the
                // request flag is raised, the permission effect is sent and the stored value stays
                // as it was. Disabling, or enabling below S, is written at once.
                val enabled = change.enabled
                if (enabled &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    context.checkSelfPermission(
                        Manifest.permission.READ_PHONE_STATE,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    state.update { s ->
                        s.copy(showPhoneStatePermissionRequest = true)
                    }
                    sendEffect(PhoneStatePermissionEffect)
                    return
                }
                prefs.edit { putBoolean("call_pause_rec", enabled) }
                state.update { s -> s.copy(callPauseEnabled = enabled, showPhoneStatePermissionRequest = false) }
            }
            is ToggleEvent.CallPause -> {
                // Unlike PhoneState, this writes the value without checking READ_PHONE_STATE; both
                // branches also clear the permission request flag.
                if (change.enabled) {
                    prefs.edit { putBoolean("call_pause_rec", true) }
                    state.update { s -> s.copy(callPauseEnabled = true, showPhoneStatePermissionRequest = false) }
                } else {
                    prefs.edit { putBoolean("call_pause_rec", false) }
                    state.update { s -> s.copy(callPauseEnabled = false, showPhoneStatePermissionRequest = false) }
                }
            }
            is ToggleEvent.SilentMode -> {
                val enabled = change.enabled
                // Enabling needs notification policy access on every API level, and a missing
                // NotificationManager counts as not granted; in that case nothing is stored and
                // the policy effect is sent.
                if (enabled) {
                    val nm = context.getSystemService(NotificationManager::class.java)
                    if (nm == null || !nm.isNotificationPolicyAccessGranted) {
                        state.update { s ->
                            s.copy(
                                showNotificationPolicyRequest = true,
                            )
                        }
                        sendEffect(NotificationPolicyEffect)
                        return
                    }
                }
                prefs.edit { putBoolean("silent_mode", enabled) }
                state.update { s -> s.copy(silentModeEnabled = enabled, showNotificationPolicyRequest = false) }
            }
            is ToggleEvent.SilentOn -> {
                // Writes without checking policy access, just as CallPause skips the phone
                // permission check.
                if (change.enabled) {
                    prefs.edit { putBoolean("silent_mode", true) }
                    state.update { s -> s.copy(silentModeEnabled = true, showNotificationPolicyRequest = false) }
                } else {
                    prefs.edit { putBoolean("silent_mode", false) }
                    state.update { s -> s.copy(silentModeEnabled = false, showNotificationPolicyRequest = false) }
                }
            }
            is KeepScreenOnToggled -> saveBoolean("keep_scr_on_rec", change.enabled) {
                state.update { s -> s.copy(keepScreenOn = change.enabled) }
            }
            is ToggleEvent.CrashReporting -> {
                val enabled = change.enabled
                // The reporter's collection switch changes along with the stored flag;
                // loadSettings later reads the switch state from the reporter rather than from
                // this key.
                saveBoolean("crash_reporting_enabled", enabled) {
                    ErrorReporter.getInstance().setCollectionEnabled(enabled)
                    state.update { s -> s.copy(crashReportingEnabled = enabled) }
                }
            }
            is ToggleEvent.TitlePattern -> {
                val pattern = change.pattern
                // The pattern is written before the update, so the preview is rebuilt after the
                // new value is stored. update may run its lambda more than once under contention,
                // calling getOutputLocation each time.
                prefs.edit { putString("naming_title_pattern", pattern) }
                state.update { s ->
                    s.copy(
                        titlePattern = change.pattern,
                        namingPreview = getOutputLocation(),
                    )
                }
            }
            is ToggleEvent.FilePattern -> {
                val pattern = change.pattern
                prefs.edit { putString("naming_file_pattern", pattern) }
                state.update { s ->
                    s.copy(
                        fileNamePattern = change.pattern,
                        namingPreview = getOutputLocation(),
                    )
                }
            }
            is ToggleEvent.ReplaceSpaces -> saveBoolean("naming_replace_spaces", change.enabled) {
                state.update { s ->
                    s.copy(replaceSpaces = change.enabled, namingPreview = getOutputLocation())
                }
            }
            is ToggleEvent.NextFileNumber -> {
                val num = change.number
                // Only positive numbers are accepted: 0 or -3 changes neither prefs nor state,
                // while 5 stores 5 and refreshes the preview.
                if (num > 0) {
                    prefs.edit { putInt("next_file_num", num) }
                    state.update { s -> s.copy(nextFileNum = num, namingPreview = getOutputLocation()) }
                }
            }
            is ToggleEvent.Quality -> state.update { s ->
                s.copy(
                    highQuality = change.enabled,
                )
            }
            is ToggleEvent.Config -> handleAction(change.action)
            ToggleEvent.Refresh -> {
                // Refresh is ignored while state reports isLoading; otherwise
                // RefreshPermissionsTask runs on Dispatchers.IO.
                if (!state.value.isLoading) {
                    viewModelScope.launch(Dispatchers.IO) {
                        RefreshPermissionsTask(this@RecorderViewModel).run()
                    }
                }
            }
            ToggleEvent.Reload -> loadSettings()
        }
    }

    /**
     * Reads every stored setting into state in one update, using defaults for missing keys, and
     * rebuilds the naming preview; called from init and on Reload.
     */
    fun loadSettings() {
        // Options whose permission was revoked are switched off again
        var callPauseEnabled = prefs.getBoolean("call_pause_rec", false)
        // Below Android 12 (S) the stored call-pause flag is kept without a permission check,
        // matching onSettingChanged.
        if (callPauseEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                callPauseEnabled = false
            }
        }

        var silentModeEnabled = prefs.getBoolean("silent_mode", false)
        // A missing NotificationManager or missing policy access clears silent mode on any API
        // level.
        if (silentModeEnabled) {
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            val keepOn = notificationManager != null &&
                    notificationManager.isNotificationPolicyAccessGranted
            if (!keepOn) {
                silentModeEnabled = false
            }
        }

        // Both possibly cleared flags are written back, so prefs agree with what state will show.
        prefs.edit {
            putBoolean("call_pause_rec", callPauseEnabled)
            putBoolean("silent_mode", silentModeEnabled)
        }

        val keepScreenOnEnabled = prefs.getBoolean("keep_scr_on_rec", false)
        // Crash reporting state comes from the reporter's data collection flag, not from the
        // crash_reporting_enabled key.
        val isEnabled: Boolean = ErrorReporter.getInstance().core.dataCollection.isEnabled()

        val defaultTitle = context.getString(R.string.default_record_title)
        // The elvis only satisfies the nullable return type; an absent key already yields the
        // default.
        val titlePattern = prefs.getString(
            "naming_title_pattern",
            defaultTitle,
        ) ?: defaultTitle
        val defaultFilePattern = RecordingNaming.getDefaultFilenamePattern(context)
        val filePattern = prefs.getString(
            "naming_file_pattern",
            defaultFilePattern,
        ) ?: defaultFilePattern
        val replaceSpaces = prefs.getBoolean("naming_replace_spaces", false)
        // Numbering starts at 1 when no number has been stored.
        val nextFileNum = prefs.getInt("next_file_num", 1)

        state.update { s ->
            s.copy(
                callPauseEnabled = callPauseEnabled,
                silentModeEnabled = silentModeEnabled,
                keepScreenOn = keepScreenOnEnabled,
                crashReportingEnabled = isEnabled,
                titlePattern = titlePattern,
                fileNamePattern = filePattern,
                replaceSpaces = replaceSpaces,
                nextFileNum = nextFileNum,
                namingPreview = getOutputLocation(),
                appName = try {
                    // appName receives the package's versionName, or an empty string when that is
                    // null or the lookup throws.
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
                } catch (_: Throwable) {
                    ""
                },
            )
        }
    }

    /**
     * edit with default arguments applies asynchronously, so onSaved runs right away even if the
     * disk write is still pending.
     */
    fun saveBoolean(key: String, value: Boolean, onSaved: () -> Unit) {
        prefs.edit { putBoolean(key, value) }
        onSaved.invoke()
    }

    /**
     * Applies transform to the current transfer inside update and casts the result back to
     * TransferState; a transform returning any other type throws ClassCastException.
     */
    fun updateConfig(
        transform: Transform,
    ) {
        state.update { s ->
            s.copy(transfer = transform(s.transfer) as TransferState)
        }
    }
}
