package ui

import com.telrodor.recorder.PreviewActivity

/**
 * PreviewActivity's playback clock: advances progress (0..1000) by the time played since the last
 * tick, seekOffset ms a step, updates the time text and ticks again after updateDelay ms.
 */
class TimeUpdater(private val activity: PreviewActivity) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis()
        activity.progress = minOf(1000F, activity.progress + (now - activity.playStartTime) / activity.seekOffset)
        activity.playStartTime = now
        activity.updateTimeText()
        activity.handler.postDelayed(this, activity.updateDelay.toLong())
    }
}
