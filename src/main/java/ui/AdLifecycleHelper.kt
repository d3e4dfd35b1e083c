package ui

import com.telrodor.recorder.PlaylistActivity

/** Follows PlaylistActivity's lifecycle for its banner: once the screen is hidden the banner rests. */
class AdLifecycleHelper(private val activity: PlaylistActivity) {
    fun stop() {
        activity.getAdView().pause()
    }
}
