package ui

import android.content.DialogInterface
import android.widget.EditText
import com.telrodor.recorder.R
import com.telrodor.recorder.RenameDialog
import executors.AppExecutors
import executors.ExecutorTask
import unnamed.PreferencesHelper

/**
 * Renames the selected recording (title, file and row) to the typed name, off the main thread; the
 * list follows the row. A failure is reported on the playlist.
 */
class ConfirmRenameListener(private val dialog: RenameDialog, private val text: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val model = RenameDialog.model
        val recording = model.getCurrentRecording() ?: return
        val name = text.text.toString().trim()
        if (name.isEmpty() || name == recording.title) return
        val storage = PreferencesHelper(dialog.requireContext().applicationContext)
        val failed = dialog.getString(R.string.rename_err_msg)
        AppExecutors.io.execute(ExecutorTask {
            val renamed = try {
                storage.renameRecording(recording.id, name)
            } catch (e: Exception) {
                null
            }
            if (renamed == null) model.showMessage(failed)
        })
    }
}
