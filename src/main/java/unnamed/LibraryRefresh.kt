package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What a library refresh rescans: the locations of ids, and every writable location when
 * includeWritable is set. Built in Kotlin's default-argument form: bit 1 of defaults leaves
 * includeWritable at false, bit 2 leaves ids empty.
 */
class RefreshRequest(defaults: Int, ids: Set<Int>?) {
    @JvmField val includeWritable = defaults and 1 == 0
    @JvmField val ids: Set<Int> = if (defaults and 2 != 0) emptySet() else ids!!
}

/** A location's state after a rescan: whether rows changed, and how many files failed to import. */
class LocationStateResult(@JvmField val state: LocationState?, @JvmField val changed: Boolean, @JvmField val count: Int)

/**
 * Runs the library's refreshes in scope, one at a time; a request made while one runs is merged
 * into the next (the ids joined, writable locations if either asks). A refresh loads a snapshot of
 * the locations (load), reads the recordings (read) and hands both on (apply).
 */
class Refresher(
    private val scope: CoroutineScope,
    private val load: suspend (RefreshRequest) -> LibrarySnapshot?,
    private val read: LibraryStateReader,
    private val apply: LibraryRefreshListener,
) {
    private var pending: RefreshRequest? = null
    private var running: Job? = null

    fun request(request: RefreshRequest) {
        val waiting = pending
        pending = if (waiting == null) request
        else RefreshRequest(if (waiting.includeWritable || request.includeWritable) 0 else 1, waiting.ids + request.ids)
        if (running?.isActive == true) return
        running = scope.launch {
            while (true) {
                val next = pending ?: break
                pending = null
                val snapshot = load(next)
                apply(snapshot, withContext(Dispatchers.IO) { read() })
            }
        }
    }
}

/** Every recording of the library's locations, newest first. */
class LibraryStateReader(private val store: RecordingLibraryViewModel) : () -> List<Recording> {
    override fun invoke() = store.resolver.listLocations()
        .flatMap { store.repository.getByLocation((it as LocationEntry2).location.id) }
        .sortedByDescending { it.created }
}

/** Whether a recording's title holds the search text (of any case). */
fun matchesQuery(recording: Recording, query: String) = recording.title.contains(query, ignoreCase = true)

/**
 * Puts a refresh into the library's state: the recordings (those the search finds shown), the
 * selection as it now reads, and, with a snapshot, the locations and their states. A recording
 * whose file could not be opened becomes unavailable (as does one a location check found
 * unreadable), until its location reads again and the file opens.
 */
class LibraryRefreshListener(private val store: RecordingLibraryViewModel) : (LibrarySnapshot?, List<Recording>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(snapshot: LibrarySnapshot?, recordings: List<Recording>) {
        store.state.update { state ->
            val states = snapshot?.locationReadAccess as Map<Int, LocationState>? ?: state.locationStates
            val unopenable = snapshot?.unavailableRecordingIds as Set<Int>? ?: emptySet()
            val readable = recordings.filter { states[it.fileLocationId] == LocationState.READABLE && it.id !in unopenable }.map { it.id }
            state.copy(
                visibleRecordings = if (state.searchQuery.isEmpty()) recordings else recordings.filter { matchesQuery(it, state.searchQuery) },
                recordings = recordings,
                selection = recordings.filter { row -> state.selection.any { it.id == row.id } },
                isLoading = false,
                locations = snapshot?.locations?.toList() ?: state.locations,
                locationStates = states,
                unavailableLocationIds = state.unavailableLocationIds + unopenable - readable.toSet(),
                requestedLocationIds = state.requestedLocationIds - (snapshot?.rescanResults?.keys as Set<Int>? ?: emptySet()),
            )
        }
    }
}

/** The library's first coroutine: the refresh requests its events queue go to the refresher in turn. */
class RecordingsObserver(private val store: RecordingLibraryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.requestQueue.collect { store.refresher.request(it) }
    }
}

/** Sends an event to the screen. */
class MessageSinkEmitter(private val event: RefreshEvent, private val store: RecordingLibraryViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.events.send(event)
}

/** Imports of a rescan report no progress: the library shows none. */
class ImportListener : ProgressListener {
    override fun invoke(total: Int?, done: Int?) {}
}

/**
 * Writes a rescan of a location in one transaction: the files imported become rows, rows whose
 * file is gone are dropped and renamed files relinked; changed tells whether any row changed.
 */
class RescanTransaction(
    private val dao: RecordingDao, private val entry: LocationEntry2, private val status: FolderSyncResult,
    private val resolver: PreferencesHelper, private val task: LocationTask, private val changed: kotlin.jvm.internal.Ref.BooleanRef,
) : Runnable {
    override fun run() {
        val added = task.recordings.filterIsInstance<Recording>()
        val missing = status.missingRecordings.filterIsInstance<Recording>()
        val relinked = status.relinked.filterIsInstance<Recording>()
        added.forEach { Coroutines2.execute(dao.database, false, false, InsertRecording(dao, it)) }
        if (missing.isNotEmpty()) Coroutines2.execute(dao.database, false, false, DeleteRecordings(dao, missing.toTypedArray()))
        if (relinked.isNotEmpty()) Coroutines2.execute(dao.database, false, false, UpdateRecordings(dao, relinked.toTypedArray()))
        changed.element = added.isNotEmpty() || missing.isNotEmpty() || relinked.isNotEmpty()
    }
}
