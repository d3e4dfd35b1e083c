package unnamed

/**
 * The recording thread's requested state: record everything, or skip silence against a learned
 * baseline (AUTO) or the manual threshold (MANUAL). code is what "recording_mode" stores.
 */
enum class RecordingMode(@JvmField val code: Short) {
    REGULAR(0),
    AUTO(1),
    MANUAL(2);

    companion object {
        /** An unknown code records everything. */
        @JvmStatic
        fun fromValue(code: Short): RecordingMode = entries.firstOrNull { it.code == code } ?: REGULAR
    }
}
