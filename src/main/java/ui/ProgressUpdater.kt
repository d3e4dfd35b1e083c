package ui

import com.telrodor.recorder.PreviewActivity

/** Moves PreviewActivity's progress bar to the playback progress, four times a second. */
class ProgressUpdater(private val activity: PreviewActivity) : Runnable {
    override fun run() {
        activity.binding.progress.progress = activity.progress.toInt()
        activity.handler.postDelayed(this, 250L)
    }
}
