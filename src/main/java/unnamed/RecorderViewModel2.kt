package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrodor.recorder.R
import com.telrodor.recorder.RecorderService
import com.telrodor.recorder.data.MyDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The Recorder tab's view model: starts RecorderService, follows its recording thread
 * (RecorderService2) through serviceCallback, and passes on pause, resume, finish, cancel, the
 * recording mode and the manual threshold. A saved recording opens the post-record preview.
 */
class RecorderViewModel2(
    @JvmField val context: Context,
    @JvmField val storage: PreferencesHelper,
    @JvmField val messages: MessageSink,
) : ViewModel(), RecordingListener.Host {

    @JvmField val uiState = MutableStateFlow(RecorderUiState())

    /** The thread's eight band levels, newest chunk. */
    @JvmField val levels = MutableStateFlow(FloatArray(8))

    val renameMutex = Mutex()

    val serviceCallback: RecordingListener = object : RecordingListener(this) {
        override fun setDuration(millis: Int) {
            uiState.update { it.copy(elapsedMillis = maxOf(millis, 0)) }
        }

        override fun setState(state: Short) {
            val code = state.toInt()
            uiState.update {
                when (code) {
                    10 -> it.copy(phase = SessionPhase.RECORDING, analysis = AnalysisState.WARMING_UP, pending = false)
                    20 -> it.copy(phase = SessionPhase.RECORDING, analysis = AnalysisState.ANALYZING, pending = false)
                    30 -> it.copy(phase = SessionPhase.RECORDING, analysis = AnalysisState.CAPTURING, pending = false)
                    40 -> it.copy(phase = SessionPhase.PAUSED, pending = false)
                    // A thread that ends after this screen stopped following it (or one that has ended
                    // and is followed again) leaves the screen as it is.
                    60, 70 -> if (it.phase == SessionPhase.INIT) it else it.copy(phase = SessionPhase.FINALIZING, pending = false)
                    // 80 discarded the recording, 99 failed it.
                    80, 99 -> it.copy(phase = SessionPhase.INIT, pending = false, noSignal = false)
                    else -> it
                }
            }
        }

        override fun setSilent(silent: Boolean) {
            uiState.update { it.copy(noSignal = silent) }
        }

        /** Runs on the thread after each 100 ms chunk, so the written length is read as it grows. */
        override fun setLevels(bandLevels: FloatArray) {
            levels.value = bandLevels.copyOf()
            val recorder = getService() ?: return
            val millis = ((recorder.bytesWritten - 60L) / recorder.channelCount * 500L / recorder.sampleRate).toInt()
            if (millis != uiState.value.elapsedMillis) setDuration(millis)
        }
    }

    /** Loads the mode, threshold and quick settings, and follows a recording already running. */
    private val initJob = viewModelScope.launch { skipSilenceSettingsCoroutine(context, this@RecorderViewModel2) }

    fun handleAction(action: ActionEvent) {
        val recorder = getService()
        val phase = uiState.value.phase
        when (action) {
            ReadyAction -> if (phase == SessionPhase.INIT && !uiState.value.pending) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    checkAndStart()
                } else {
                    uiState.update { it.copy(permissionRequested = true) }
                }
            }
            ActiveAction -> when (phase) {
                SessionPhase.RECORDING -> recorder?.setState(40)
                SessionPhase.PAUSED -> recorder?.wake()
                else -> {}
            }
            FinishAction -> if (phase == SessionPhase.RECORDING || phase == SessionPhase.PAUSED) recorder?.setState(60)
            CancelAction -> if (phase == SessionPhase.RECORDING || phase == SessionPhase.PAUSED) recorder?.setState(80)
            DismissEvent -> uiState.update { it.copy(renameState = null) }
            DeleteAction -> {
                val preview = uiState.value.renameState ?: return
                viewModelScope.launch {
                    withContext(Dispatchers.IO) { deleteRecording(preview.preview.recording) }
                    uiState.update { it.copy(renameState = null) }
                }
            }
            is ThresholdChanged -> setManualThreshold(action.level)
            is NameChangedAction -> {
                val preview = uiState.value.renameState ?: return
                viewModelScope.launch {
                    RenamePreviewCoroutine(this@RecorderViewModel2, action.name, preview, preview.preview.index).invoke(this)
                }
            }
        }
    }

    /** The answer to the RECORD_AUDIO prompt that permissionRequested asked for. */
    fun onPermissionResult(granted: Boolean) {
        uiState.update { it.copy(permissionRequested = false) }
        checkAndStart()
    }

    /** Waits for the settings, checks again what a recording needs, then starts it. */
    private fun checkAndStart() {
        uiState.update { it.copy(pending = true) }
        viewModelScope.launch {
            initJob.join()
            val inputs = SettingsLoader(this@RecorderViewModel2, null)() as RecorderInputs
            if (!inputs.availability.permissionsGranted) {
                uiState.update { it.copy(pending = false) }
                showMessage(R.string.msg_perm_title, MessageLevel.Error)
                return@launch
            }
            // Without a writable location the tab stays idle (on a first run its hint and record control ask for the folder).
            if (!inputs.availability.storageReady || AvailabilityStatus.UNAVAILABLE in inputs.blockers) {
                uiState.update { it.copy(pending = false) }
                return@launch
            }
            startRecording()
        }
    }

    /** Starts the service and, once its thread exists, follows it (or stops waiting when the service has already stopped). */
    fun startRecording() {
        uiState.update {
            it.copy(phase = SessionPhase.STARTING, pending = true, elapsedMillis = 0, noSignal = false, renameState = null)
        }
        val ended = WorkerHandler.ended
        ContextCompat.startForegroundService(context, Intent(context, RecorderService::class.java))
        viewModelScope.launch {
            var recorder = getService()
            while (recorder == null) {
                // The service stopped before its thread could be followed: the tab is idle again.
                if (WorkerHandler.ended != ended) return@launch uiState.update { it.copy(phase = SessionPhase.INIT, pending = false) }
                delay(50)
                recorder = getService()
            }
            recorder.attachListener(serviceCallback)
        }
    }

    /** Record everything or skip silence; the choice is kept and reaches a running thread. */
    fun selectMode(mode: RecordingMode) {
        PreferenceStore.getPreferences(context).edit {
            putInt("recording_mode", mode.code.toInt())
            if (mode != RecordingMode.REGULAR) putInt("skip_silence_last_mode", mode.code.toInt())
        }
        uiState.update {
            it.copy(
                activeRecordingMode = mode,
                activeSkipSilenceMode = if (mode != RecordingMode.REGULAR) mode else it.activeSkipSilenceMode,
            )
        }
        getService()?.setRequestedState(mode.code)
    }

    /** The manual skip-silence threshold, dragged on the waveform. */
    fun setManualThreshold(level: Float) {
        PreferenceStore.getPreferences(context).edit { putFloat("skip_silence_manual_level", level) }
        uiState.update { it.copy(skipSilenceManualAmplitude = level) }
        getService()?.threshold = level
    }

    fun selectSampleRate(option: SampleRateOption) {
        PreferenceStore.getPreferences(context).edit { putString("rec_frequency", option.value) }
        refreshFrequencyOptions(null)
    }

    /** Reloads the sample rate options and the storage summary. */
    fun refreshFrequencyOptions(prefs: SharedPreferences?) {
        viewModelScope.launch { SettingsLoader(this@RecorderViewModel2, prefs)() }
    }

    /** Stores in "valid_freq" the sample rates the microphone takes (none while recording). */
    fun restoreDefaults(context: Context, prefs: SharedPreferences) {
        val rates = intArrayOf(8000, 11025, 16000, 22050, 32000, 44100, 48000).filter {
            AudioRecord.getMinBufferSize(it, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) > 0
        }
        prefs.edit { putString("valid_freq", rates.joinToString(";")) }
    }

    fun showMessage(text: Int, level: MessageLevel) {
        messages.post(UserMessage(context.getString(text), level, false, null, null, 0))
    }

    /** The thread has finished with this screen: it stops following it. */
    override fun unbindService() {
        uiState.update { it.copy(phase = SessionPhase.INIT, pending = false, noSignal = false) }
        val recorder = getService() ?: return
        synchronized(recorder.lock) {
            if (recorder.listener === serviceCallback) recorder.listener = null
        }
    }

    /** The recording was saved under this id: the preview opens. */
    override fun seekTo(recordingId: Long) {
        viewModelScope.launch {
            val item = withContext(Dispatchers.IO) { findRecording(recordingId.toInt()) } ?: return@launch
            uiState.update { it.copy(renameState = AdResult(item, item.name)) }
        }
    }

    /** The saved recording of this id, read from the database. */
    fun findRecording(id: Int): RecordingItem? = dao().getById(id)?.let { RecordingItem(it) }

    /** Deletes the recording's file and row. */
    private fun deleteRecording(recording: Recording) {
        storage.openRecording(recording)?.use { it.delete() }
        val dao = dao()
        Coroutines2.execute(dao.database, false, true, DeleteRecordings(dao, arrayOf(recording)))
    }

    private fun dao(): RecordingDao {
        var database = MyDatabase.INSTANCE
        if (database == null) {
            val builder = DatabaseFactory.createDatabase(context.applicationContext, MyDatabase::class.java, "SmartVoiceRecorder")
            builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4)
            database = builder.build() as MyDatabase
            MyDatabase.INSTANCE = database
        }
        return database.recordingDao()
    }

    companion object {
        /** The recording thread of the running service, if any. */
        @JvmStatic
        fun getService(): RecorderService2? = RecorderService.instance?.recorder
    }
}

/** Renames the preview's recording (its file and row); the renamed recording is returned. */
fun renameRecording(vm: RecorderViewModel2, target: AdResult, fileName: String): RecordingItem =
    RecordingItem(vm.storage.renameRecording(target.preview.index, fileName) ?: throw IllegalStateException("Cannot rename recording"))

/** After a failed rename the row tells what the recording is called now. */
fun recordRenameFailure(vm: RecorderViewModel2, index: Int): RecordingItem? = vm.findRecording(index)
