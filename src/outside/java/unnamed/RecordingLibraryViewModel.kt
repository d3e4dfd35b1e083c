package unnamed

import android.content.Context
import android.util.Log
import com.telrodor.recorder.R
import java.util.concurrent.CancellationException

class RecordingLibraryViewModel(val context: Context, val repository: PlaybackState2, val resolver: RecordingStorage, val notifier: MessageSink) : ViewModel() {
    val state = MutableStateFlow(LibraryUiState(emptyList(), emptyList(), emptyList(), "", true, emptyList(), emptySet(), emptyMap(), emptyMap()))
    val uiState = StateFlows.asStateFlow(state)

    /**
     * Unlimited capacity, so sending a refresh request never suspends the caller.
     */
    val requests = Channel<LibraryRefreshRequest>(Channel.UNLIMITED)
    val requestQueue = ChannelReceiver(requests, false)
    val refresher = Refresher(
        CoroutineScopeType.viewModelScope(this),
        ::readLibraryLocations,
        LibraryStateReader(this),
        LibraryRefreshListener(this),
    )
    var pendingJob: Job? = null

    init {
        CoroutineBuilders.launch(CoroutineScopeType.viewModelScope(this), null, RecordingsObserver(this, null), 3)
        // Requests a refresh at construction, so the library loads without any caller asking.
        requestRefresh()
    }

    fun resetState() {
        state.update {
            it.copy(
                transientItems = emptyList()
            )
        }
    }

    /**
     * Joins the volume label and the location name, skipping blank parts.
     */
    fun formatLocation(location: LocationEntry2): String? {
        var label = location.volumeId
        // The primary volume shows a localized label instead of its raw id; the comparison ignores
        // case.
        if (label.equals("primary", ignoreCase = true)) {
            label = context.getString(R.string.pref_location_primary)
        }
        // Example: label "Internal" and name " Music " give "Internal • Music"; if both are blank,
        // the result is null.
        val text = listOfNotNull(label, location.name)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(" \u2022 ")
        return if (text.isEmpty()) null else text
    }

    fun requestRefresh() {
        refresher.request(LibraryRefreshRequest(3, null))
    }

    fun openRecording(recording: Recording) {
        emitEvent(
            RefreshEvent.Open(
                RecordingPlaybackInfo(
                    RecordingKey(recording.locationKey, recording.id, 2),
                    resolver.locationFor(recording.locationKey),
                    false
                )
            )
        )
    }

    fun emitEvent(event: RefreshEvent) {
        CoroutineBuilders.launch(CoroutineScopeType.viewModelScope(this), null, MessageSinkEmitter(event, this, null), 3)
    }

    fun showError(message: Int) {
        notifier.show(UiMessage(context.getString(message), UiMessageType.Error, false, null, null, 57))
    }

    suspend fun readLibraryLocations(request: LibraryRefreshRequest): LibrarySnapshot? {
        // The selected recordings are captured before switching to IO, so the task works on the
        // selection as it was at request time.
        val selectedRecordings = uiState.value.recordings.filter { recording ->
            recording.id in uiState.value.selectedIds
        }
        return try {
            CoroutineBuilders.withContext(
                IoDispatcher.INSTANCE,
                LibraryRefreshTask(this, selectedRecordings, request, null)
            ) as LibrarySnapshot?
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the refresh stops; any other failure returns null, which
            // keeps the cached recordings.
            throw e
        } catch (e: Exception) {
            Log.w("SmartRecorder", "Unable to refresh Library access; retaining cached recordings", e)
            null
        }
    }
}
