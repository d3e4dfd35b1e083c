/*
 * Connects a recording player to the UI. Each playback state from the controller is folded into
 * one StateFlow, and a failed item that belongs to the current recording triggers a check.
 * saveRecording finds the recording's file, opens a descriptor for it and hands both to the
 * controller. If no file is found, it falls back to submitRecord, which emits a location message
 * on eventFlow. A counter that each save increments lets older requests see that a newer one has
 * replaced them.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.os.ParcelFileDescriptor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import java.text.DateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordViewModel(
    val repository: PreferencesHelper,
    val preferences: RecordingDao,
    val recorder: RecorderPlaybackController,
    val appContext: Context,
    val timeSource: MessageSink
) : ViewModel() {
    /**
     * Starts with no recording or item, all flags false, an empty title and every clock value
     * zero.
     */
    val mutableState = MutableStateFlow(
        RecordingPlaybackInfo(null, null, false, false, false, "", 0L, 0L, 0L, 0L),
    )

    val state: StateFlow<RecordingPlaybackInfo> = mutableState.asStateFlow()
    val eventChannel = MutableSharedFlow<PlaybackMessage>()

    val eventFlow: SharedFlow<PlaybackMessage> = eventChannel.asSharedFlow()
    /**
     * Each saveRecording increments this, and submitRecord reads it, so a request that finishes
     * late can tell it has been superseded.
     */
    var requestCounter = 0L
    /**
     * Holds the media id of the last item loaded as output, or null when the last load was not
     * used as output.
     */
    var lastOutputPath: String? = null

    init {
        // The controller's state as the player state: the item, whether it loads or plays, its
        // clock (position and duration as of updatedAt, elapsed realtime) and the repeat mode.
        viewModelScope.launch {
            recorder.playbackState.collect { playback ->
                val now = SystemClock.elapsedRealtime()
                mutableState.update {
                    when (playback) {
                        is PlaybackReady -> it.copy(
                            mediaId = playback.mediaId, playing = playback.isPlaying, loading = false,
                            repeating = playback.repeatMode != 0, title = playback.title,
                            position = playback.positionMs, duration = playback.durationMs,
                            startedAt = if (playback.isPlaying && !it.playing) now else it.startedAt, updatedAt = now,
                        )
                        is PlaybackLoading -> it.copy(mediaId = playback.mediaId, playing = false, loading = true, updatedAt = now)
                        is PlaybackError -> it.copy(playing = false, loading = false, updatedAt = now)
                        else -> it.copy(mediaId = null, playing = false, loading = false, position = 0L, duration = 0L, updatedAt = now)
                    }
                }
            }
        }
        // A failed item of this player is checked: a bad file is reported, else its location.
        viewModelScope.launch {
            recorder.playbackState.collect { playback ->
                val recording = state.value.recording
                // The id matches the form that saveRecording builds, so errors from unrelated
                // items are ignored.
                if (playback is PlaybackError && recording != null && playback.mediaId == "rec/${recording.id}") {
                    // Runs in a child coroutine so the collector keeps receiving states while the
                    // check is pending.
                    launch {
                        playbackErrorCoroutine(requestCounter, this@RecordViewModel, recording,
                            lastOutputPath == playback.mediaId, playback)
                    }
                }
            }
        }
        // Playback held back by the system (audio focus, a muted output) shows as paused.
        viewModelScope.launch {
            recorder.suppressedState.collect { suppressed ->
                if (suppressed == true) mutableState.update { it.copy(playing = false) }
            }
        }
    }

    fun handleEvent(event: PlayerCommand) {
        // The call returns at once, and the command runs in viewModelScope, so it is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            recorder.handleCommand(event)
        }
    }

    suspend fun saveRecording(recording: Recording, useAsOutput: Boolean) {
        // Claims a new request number before any suspension, so any earlier save still in flight
        // fails its check below.
        val request = ++requestCounter
        var descriptor: ParcelFileDescriptor? = null
        try {
            // The lookup and the open run on the IO dispatcher, and the descriptor is kept in the
            // outer variable so the finally block can close it on every early exit or exception.
            val outputUri: Uri? = withContext(Dispatchers.IO) {
                val uri = repository.findUri(recording)
                if (uri != null) {
                    descriptor = repository.openDescriptor(uri)
                }
                uri
            }

            // a newer request has replaced this one
            if (request != requestCounter) return

            if (outputUri == null) {
                // Without a file, the recording goes down the location path instead, and the
                // request number is checked again there.
                submitRecord(recording, useAsOutput)
                return
            }

            val mediaItem = MediaItem.Builder()
                .setMediaId("rec/${recording.id}")
                .setUri(outputUri)
                .setMediaMetadata(buildMetadata(recording))
                .build()
            lastOutputPath = if (useAsOutput) mediaItem.mediaId else null
            // The recording is published only after the staleness check, so a superseded request
            // never replaces the current one.
            mutableState.update { it.copy(recording = recording) }

            // checkNotNull throws if no descriptor was opened, and finally still runs.
            recorder.loadDescriptor(mediaItem, checkNotNull(descriptor), useAsOutput)
            // ownership of the descriptor has passed to the recorder
            descriptor = null
        } finally {
            // Closes the descriptor on a stale return or on a failure before handoff, but not
            // after a successful handoff.
            descriptor?.close()
        }
    }

    suspend fun submitRecord(recording: Recording, useAsOutput: Boolean) {
        // Reads the counter without incrementing it: if it is 3 here and a save raises it to 4
        // during the lookup, the emitted output flag is false.
        val request = requestCounter
        val info = withContext(Dispatchers.IO) {
            repository.getLocation(recording.fileLocationId)
        }

        val message = RecordingKey(recording.fileLocationId, recording.id)
        eventChannel.emit(PlaybackMessage(message, info, useAsOutput && request == requestCounter))
    }

    fun buildMetadata(recording: Recording): MediaMetadata {
        return MediaMetadata.Builder()
            .setTitle(recording.title)
            .setDurationMs(recording.length * 1000L)
            .setSubtitle(DateFormat.getDateTimeInstance().format(recording.created))
            .build()
    }
}
