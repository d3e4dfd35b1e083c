package unnamed

import android.content.Context
import android.net.Uri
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
    val preferences: PlaybackState2,
    val recorder: RecorderPlaybackController,
    val appContext: Context,
    val timeSource: MessageSink
) : ViewModel() {
    val mutableState = MutableStateFlow(
        RecordingPlaybackInfo(null, null, false, false, false, "", 0L, 0L, 0L, 0L),
    )

    val state: StateFlow<RecordingPlaybackInfo> = mutableState.asStateFlow()
    val eventChannel = MutableSharedFlow<PlaybackMessage>()

    val eventFlow: SharedFlow<PlaybackMessage> = eventChannel.asSharedFlow()
    var requestCounter = 0L
    var lastOutputPath: String? = null

    init {
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
    }

    fun handleEvent(event: EventChannel) {
        viewModelScope.launch {
        }
    }

    /**
     * Each call bumps requestCounter, so a save that finishes its IO after a newer one has started
     * is dropped.
     */
    suspend fun saveRecording(recording: Recording, useAsOutput: Boolean) {
        val request = ++requestCounter
        var descriptor: ParcelFileDescriptor? = null
        try {
            val outputUri: Uri? = withContext(Dispatchers.IO) {
                val uri = preferences.findUri(recording)
                if (uri != null) {
                    descriptor = preferences.openDescriptor(uri)
                }
                uri
            }

            // a newer request has replaced this one
            if (request != requestCounter) return

            if (outputUri == null) {
                submitRecord(recording, useAsOutput)
                return
            }

            val mediaItem = MediaItem.Builder()
                .setMediaId("rec/${recording.id}")
                .setUri(outputUri)
                .setMediaMetadata(buildMetadata(recording))
                .build()
            lastOutputPath = if (useAsOutput) mediaItem.mediaId else null
            mutableState.update { it.copy(recording = recording) }

            // Throws if openDescriptor gave nothing for a found uri; the finally block then closes
            // nothing.
            recorder.loadDescriptor(mediaItem, checkNotNull(descriptor), useAsOutput)
            // ownership of the descriptor has passed to the recorder
            descriptor = null
        } finally {
            // Closes the descriptor on a stale-request return, on any exception, and whenever it
            // was not handed over.
            descriptor?.close()
        }
    }

    suspend fun submitRecord(recording: Recording, useAsOutput: Boolean) {
        // Reads without incrementing, so useAsOutput is passed on only if no newer save began
        // while info loaded.
        val request = requestCounter
        val info = withContext(Dispatchers.IO) {
            repository.loadInfo(recording)
        }

        val message = MessageText(recording.labelRes, recording.id, 2)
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
