package unnamed

/**
 * The quick settings' summary: the sample rate options, the stored rate and its label, and the
 * recording time left on the storage.
 */
data class RecordingSettings(
    @JvmField val options: List<SampleRateOption> = emptyList(),
    @JvmField val selectedSampleRate: String = "",
    @JvmField val sampleRate: String = "",
    @JvmField val availableTime: String = "",
    @JvmField val storageFull: Boolean = false,
    @JvmField val lowStorage: Boolean = false,
)
