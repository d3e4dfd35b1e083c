/*
 * Keeps the recordings library screen's state in a state flow and refreshes it through a Refresher
 * whose loader reads selected recordings on the IO dispatcher. Creation starts a recordings
 * observer and queues a first refresh. A failed read yields null, so earlier state stays, while
 * cancellation still propagates. Events and messages are launched in the view model scope so
 * callers never suspend.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.telrodor.recorder.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RecordingLibraryViewModel(@JvmField val context: Context, @JvmField val repository: RecordingDao, @JvmField val resolver: PreferencesHelper, val notifier: MessageSink) : ViewModel() {
    /**
     * Starts with every collection empty, an empty string and the one boolean flag true.
     */
    @JvmField val state = MutableStateFlow(LibraryUiState(emptyList(), emptyList(), emptyList(), "", true, emptyList(), emptyMap(), emptySet(), emptySet()))
    @JvmField val uiState = FlowConversions.asReadOnly(state)

    /**
     * Unbounded buffer, so sending a request never suspends the sender.
     */
    @JvmField val requests = Channel<RefreshRequest>(Channel.UNLIMITED)
    val requestQueue = EventFlow(requests)
    /**
     * readLibraryLocations is the loader; reader and listener are bound to this view model.
     */
    val refresher = Refresher(
        ViewModelScopes.scopeOf(this),
        ::readLibraryLocations,
        LibraryStateReader(this),
        LibraryRefreshListener(this),
    )
    @JvmField var pendingJob: Job? = null

    /** The events for the screen: a recording whose location is to be checked. */
    val events = EventChannel<RefreshEvent>()

    init {
        // Observation starts before the first refresh is queued, and both end with the view
        // model's scope.
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(this), null, RecordingsObserver(this, null), 3)
        requestRefresh()
    }

    /**
     * Clears only the selection; every other field keeps its value.
     */
    fun resetState() {
        state.update {
            it.copy(
                selection = emptyList()
            )
        }
    }

    /**
     * Joins the volume label and the location name, skipping blank parts.
     */
    fun formatLocation(location: LocationEntry2): String? {
        var label = location.volumeId
        if (label.equals("primary", ignoreCase = true)) {
            label = context.getString(R.string.pref_location_primary)
        }
        // A null display name is dropped, and blank parts are filtered after trimming so no stray
        // bullet appears, e.g. volume "  " and name " Music " give "Music".
        val text = listOfNotNull(label, location.displayName)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(" \u2022 ")
        // Null instead of an empty string when both parts are blank.
        return if (text.isEmpty()) null else text
    }

    fun requestRefresh() {
        refresher.request(RefreshRequest(3, null))
    }

    fun openRecording(recording: Recording) {
        // Opens nothing directly: it emits an event carrying a key of location id and recording id
        // plus the stored location, for the screen to check.
        emitEvent(
            AccessFailed(
                PlaybackMessage(
                    RecordingKey(recording.fileLocationId, recording.id),
                    resolver.getLocation(recording.fileLocationId),
                    false
                )
            )
        )
    }

    fun emitEvent(event: RefreshEvent) {
        // Launched rather than suspended, so callers on any path can emit; the job is cancelled
        // with the view model.
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(this), null, MessageSinkEmitter(event, this, null), 3)
    }

    fun showError(message: Int) {
        // message is a string resource id, resolved here and posted at error level.
        notifier.post(UserMessage(context.getString(message), MessageLevel.Error, false, null, null, 57))
    }

    suspend fun readLibraryLocations(request: RefreshRequest): LibrarySnapshot? {
        // Keeps state order and only recordings also in the selection, compared with equals; an
        // empty selection gives an empty list.
        val selectedRecordings = state.value.recordings.filter { recording ->
            recording in state.value.selection
        }
        return try {
            // The loader gets a copy of the filtered list, so later state updates cannot change
            // what it reads.
            withContext(
                Dispatchers.IO,
                RecordingStateLoader(this, ArrayList(selectedRecordings), request, null) as suspend CoroutineScope.() -> Any?
            ) as LibrarySnapshot?
        } catch (e: CancellationException) {
            // Rethrown before the general catch so a cancelled refresh stops rather than being
            // logged as a failure.
            throw e
        } catch (e: Exception) {
            Log.w("SmartRecorder", "Unable to refresh Library access; retaining cached recordings", e)
            // Null marks a failed read for the refresher instead of throwing.
            null
        }
    }

    /** An event of the library screen, handled on the main thread (StoreEffectHandler). */
    fun onEvent(event: RefreshEvent) {
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(this), null, StoreEffectHandler(event, this, null), 3)
    }

    /** The details of a recording: its location's name, and its WAV format when the file reads (WavMetadataReader). */
    suspend fun loadRecordingTechnicalDetails(recording: Recording): Any? =
        withContext(Dispatchers.IO, WavMetadataReader(this, recording, null) as suspend CoroutineScope.() -> Any?)
}
