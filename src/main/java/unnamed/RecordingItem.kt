package unnamed

/** A saved recording as the post-record preview shows it. */
data class RecordingItem(@JvmField val recording: Recording) {
    val index: Int get() = recording.id
    val name: String get() = recording.title
}
