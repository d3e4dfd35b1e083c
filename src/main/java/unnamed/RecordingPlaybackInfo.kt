package unnamed

/**
 * The player state RecordViewModel publishes: the recording loaded and its media id, whether it
 * plays, loads or repeats, its title, and the playback clock that LibraryViewModel reads.
 */
data class RecordingPlaybackInfo(
    val recording: Recording?,
    val mediaId: String?,
    val playing: Boolean,
    val loading: Boolean,
    val repeating: Boolean,
    val title: String,
    val position: Long,
    val duration: Long,
    val startedAt: Long,
    val updatedAt: Long,
) : LibraryViewModel(recording, mediaId, playing, position, duration, startedAt, updatedAt)
