package unnamed

/**
 * What the Recorder tab shows: the session as the recording thread reports it, the quick
 * settings, the skip-silence settings and the post-record preview (renameState).
 */
data class RecorderUiState(
    @JvmField val phase: SessionPhase = SessionPhase.INIT,
    @JvmField val analysis: AnalysisState = AnalysisState.CAPTURING,
    @JvmField val noSignal: Boolean = false,
    /** A start is on its way to the service. */
    @JvmField val pending: Boolean = false,
    /** The recorded time, pauses and skipped silence left out. */
    @JvmField val elapsedMillis: Int = 0,
    @JvmField val status: AvailabilityStatus? = null,
    @JvmField val settings: RecordingSettings = RecordingSettings(),
    @JvmField val activeRecordingMode: RecordingMode = RecordingMode.REGULAR,
    @JvmField val activeSkipSilenceMode: RecordingMode = RecordingMode.AUTO,
    @JvmField val skipSilenceManualAmplitude: Float = 0.35f,
    @JvmField val keepScreenOn: Boolean = false,
    /** The screen is to ask for RECORD_AUDIO and hand the answer to onPermissionResult. */
    @JvmField val permissionRequested: Boolean = false,
    @JvmField val renameState: AdResult? = null,
) {
    /** The record control's hint while idle: none until the check has run, then ready or tap to start. */
    @JvmField val readiness = when (status) {
        null -> Readiness.NONE
        AvailabilityStatus.READY -> Readiness.READY
        else -> Readiness.TAP_TO_START
    }
}

enum class Readiness { NONE, READY, TAP_TO_START }
