package ui

import com.telrodor.recorder.PreviewActivity

/** Starts PreviewActivity's playback once the recording is loaded, checking again every 100 ms. */
class StartPlaybackTask(private val activity: PreviewActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        // updateDelay is set when the player has been prepared.
        if (activity.updateDelay > 0) activity.startPlayback() else activity.handler.postDelayed(this, 100L)
    }
}
