package ui

import android.content.DialogInterface
import com.telrodor.recorder.PlaylistActivity
import executors.AppExecutors
import executors.ExecutorTask
import files.Storage
import unnamed.Recording

/** Once the user confirms, deletes the recording's file and then its row, off the main thread. */
class DeleteClickListener(private val activity: PlaylistActivity, private val recording: Recording) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val model = activity.getViewModel()
        val storage = Storage(activity.applicationContext)
        AppExecutors.io.execute(ExecutorTask {
            storage.find(recording)?.document?.delete()
            model.deleteRecording(recording)
        })
    }
}
