package files

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.ApplicationComponentImpl
import unnamed.Coroutines2
import unnamed.LocationState
import unnamed.PreferencesHelper
import unnamed.Recording
import unnamed.UpdateRecordings

/**
 * The recordings as the playlist sees them: each row of the database with the document of its file,
 * over the storage repository PreferencesHelper. Calls that read the database run off the main
 * thread.
 */
class Storage(val context: Context) {
    private val helper = PreferencesHelper(context)
    private val dao
        get() = database(context).recordingDao()

    fun listItems() = dao.getAll().map(::item)

    /** The recording's item, or null when its file is missing. */
    fun find(recording: Recording) = item(recording).takeUnless { it.isMissing() }

    /** Stores the items' rows as their files are now (name, size, Uri). */
    fun replaceItems(items: List<StorageItem>) {
        val dao = dao
        Coroutines2.execute(dao.database, false, true, UpdateRecordings(dao, items.map { it.recording }.toTypedArray()))
    }

    /** Moves the legacy rows whose files now lie in a chosen folder into that folder's location. */
    fun refresh() = dao.locations.forEach(helper::relinkRecordings)

    private fun item(row: Recording): StorageItem {
        val document = helper.openRecording(row)?.use { file ->
            file.file?.let { DocumentFile.fromFile(it) } ?: DocumentFile.fromSingleUri(context, file.documentUri)
        }
        val recording = if (document?.exists() == true) {
            Recording.copy(row, null, document.name ?: row.fileName, document.length(), 0, document.uri.toString(), 1 or 32)
        } else row
        return StorageItem(recording, document, StorageItem.Location(row.fileLocationId == 0) {
            helper.getLocationState(row.fileLocationId) == LocationState.READABLE
        })
    }

    companion object {
        /** The app's database, from the app's component. */
        @JvmStatic
        fun database(context: Context) =
            ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponentImpl).database()
    }
}
