package unnamed

/** The library's key of a recording: its location's id, and the recording's own id when known. */
data class RecordingKey(@JvmField val id: Int, @JvmField val relatedId: Int?)
