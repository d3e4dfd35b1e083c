package ui

import com.telrodor.recorder.PlaylistActivity

/** Hands the media controller, once connected to PlaybackService, to the playlist's playback. */
class ControllerReadyListener(private val activity: PlaylistActivity) : Runnable {
    override fun run() {
        val future = activity.controllerFuture
        if (future.isCancelled) return
        runCatching { future.get() }.onSuccess { activity.getViewModel().playbackServiceHandler.controller = it }
    }
}
