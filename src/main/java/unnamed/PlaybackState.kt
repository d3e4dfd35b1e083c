package unnamed

/** What the in-app player shows, as RecorderPlaybackController publishes it. */
sealed interface PlaybackState

/** No recording is loaded. */
object PlaybackIdle : PlaybackState

/** The player moved to another item (or to none), which is loading. */
data class PlaybackLoading(val mediaId: String?) : PlaybackState

/** The player failed with a PlaybackException error code. */
data class PlaybackError(val errorCode: Int, val mediaId: String?) : PlaybackState

/** A loaded recording: its repeat mode, position, duration, title, seek count and playing flag. */
data class PlaybackReady(
    val mediaId: String,
    val repeatMode: Int,
    val positionMs: Long,
    val durationMs: Long,
    val title: String,
    val discontinuityCount: Long,
    val isPlaying: Boolean,
) : PlaybackState
