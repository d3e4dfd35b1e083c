package ui

import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.telrodor.recorder.PreviewActivity
import com.telrodor.recorder.R
import executors.AppExecutors
import executors.ExecutorTask
import unnamed.Recording

/**
 * Loads PreviewActivity's recording on the io executor, then on the main thread prepares the
 * player and binds the screen: the title field renames, play/pause toggles and delete asks first.
 * A missing row or file closes the screen.
 */
class LoadRecordingTask(private val id: Int, private val activity: PreviewActivity) : () -> Unit {
    override fun invoke() {
        val recording = activity.recordingDao.getById(id)
        val uri = recording?.let { activity.fileStorage.openRecording(it)?.use { file -> file.documentUri } }
        activity.runOnUiThread {
            if (recording != null && uri != null && prepare(uri)) {
                bind(recording)
            } else {
                Toast.makeText(activity, R.string.msg_file_miss_title, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }

    private fun prepare(uri: Uri) = try {
        activity.player.setDataSource(activity, uri)
        activity.player.prepare()
        true
    } catch (e: Exception) {
        false
    }

    private fun bind(recording: Recording) {
        val player = activity.player
        val binding = activity.binding
        activity.recording = recording
        // Each of the 1000 progress steps covers duration / 1000 ms, and the clock ticks about
        // once a step, 20 to 1000 ms apart.
        activity.seekOffset = player.duration / 1000F
        activity.updateDelay = (player.duration / 1000).coerceIn(20, 1000)
        binding.name.setText(recording.title)
        activity.updateTimeText()
        player.setOnCompletionListener {
            activity.handler.removeCallbacks(activity.timeUpdater)
            activity.handler.removeCallbacks(activity.progressUpdater)
            activity.progress = 0F
            binding.progress.progress = 0
            activity.updateTimeText()
            binding.playPause.isSelected = true
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        binding.playPause.setOnClickListener {
            if (player.isPlaying) activity.pausePlayback() else activity.startPlayback()
        }
        binding.name.setOnEditorActionListener { view, _, _ ->
            activity.renameRecording(view.text.toString())
            false
        }
        binding.delete.setOnClickListener {
            activity.pausePlayback()
            AlertDialog.Builder(activity)
                .setTitle(R.string.msg_delete_title)
                .setMessage(R.string.msg_delete)
                .setPositiveButton(R.string.button_delete) { _, _ -> AppExecutors.io.execute(ExecutorTask(::delete)) }
                .setNegativeButton(R.string.button_cancel, null)
                .show()
        }
    }

    /** Deletes the file and its row, and closes the screen with the extra recDeleted. */
    private fun delete() {
        val recording = activity.recording
        activity.fileStorage.openRecording(recording)?.use { it.delete() }
        activity.recordingDao.delete(recording)
        activity.runOnUiThread {
            activity.intent.putExtra("recDeleted", true)
            activity.finish()
        }
    }
}
