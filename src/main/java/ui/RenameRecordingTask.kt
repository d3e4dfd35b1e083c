package ui

import android.widget.Toast
import com.telrodor.recorder.PreviewActivity
import com.telrodor.recorder.R

/**
 * Renames PreviewActivity's recording (its title, file name and row) on the io executor. On
 * failure the field shows the old title again.
 */
class RenameRecordingTask(private val activity: PreviewActivity, private val name: String) : () -> Unit {
    override fun invoke() {
        val renamed = try {
            activity.fileStorage.renameRecording(activity.recording.id, name)
        } catch (e: Exception) {
            null
        }
        activity.runOnUiThread {
            if (renamed != null) {
                activity.recording = renamed
            } else {
                activity.binding.name.setText(activity.recording.title)
                Toast.makeText(activity, R.string.rename_err_msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
