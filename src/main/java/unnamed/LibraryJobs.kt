package unnamed

import android.content.Intent
import android.net.Uri
import com.telrodor.recorder.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// The library's jobs, as StoreEffectHandler launches them (file work on the IO dispatcher; the
// state, the refresher and messages on the main thread).

/** Deletes each recording's file and row, then reads the library again; a file that stays is shown. */
class DeleteRecordingsJob(private val recordings: List<*>, private val store: RecordingLibraryViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var failed = false
        for (recording in recordings.filterIsInstance<Recording>()) {
            val file = store.resolver.openRecording(recording)
            // A file already gone leaves only its row to remove.
            if (file != null && file.isReadable() && !file.delete()) {
                file.close()
                failed = true
                continue
            }
            file?.close()
            Coroutines2.execute(store.repository.database, false, true, DeleteRecordings(store.repository, arrayOf(recording)))
        }
        withContext(Dispatchers.Main) {
            if (failed) store.showError(R.string.msg_delete_failed)
            store.requestRefresh()
        }
    }
}

/** Renames a recording's title and file, then reads the library again; a failure is shown. */
class RenameRecordingJob(private val store: RecordingLibraryViewModel, private val recording: Recording, private val title: String,
                         completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val renamed = try {
            store.resolver.renameRecording(recording.id, title)
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) {
            if (renamed == null) store.showError(R.string.rename_err_msg)
            store.requestRefresh()
        }
    }
}

/** Offers the recordings' documents to other apps: one with ACTION_SEND, several with ACTION_SEND_MULTIPLE. */
class ShareRecordingsJob(private val recordings: List<*>, private val store: RecordingLibraryViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uris = recordings.filterIsInstance<Recording>().mapNotNull { store.resolver.findUri(it) }
        if (uris.isEmpty()) return
        val send = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(uris))
        send.setType("audio/wav").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        withContext(Dispatchers.Main) {
            store.context.startActivity(Intent.createChooser(send, store.context.getString(R.string.context_share))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** Makes a location the one new recordings go to (the preferences location_id and location_uri). */
class SelectLocationJob(private val store: RecordingLibraryViewModel, private val locationId: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val location = store.resolver.getLocation(locationId) ?: return
        PreferenceStore.getPreferences(store.context).edit()
            .putInt("location_id", location.id).putString("location_uri", location.uri).apply()
        withContext(Dispatchers.Main) { store.requestRefresh() }
    }
}

/** Shows the recordings the search text finds, unless the text changed meanwhile. */
class SearchJob(private val query: String, private val store: RecordingLibraryViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = withContext(Dispatchers.Default) { store.state.value.recordings.filter { matchesQuery(it, query) } }
        store.state.update { if (it.searchQuery == query) it.copy(visibleRecordings = found) else it }
    }
}
