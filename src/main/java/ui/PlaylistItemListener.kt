package ui

import android.view.View
import com.telrodor.recorder.PlaylistActivity
import com.telrodor.recorder.UiEvent
import unnamed.Recording

/** What the playlist's rows do: a tap plays, a long press opens the row's menu. */
class PlaylistItemListener(private val activity: PlaylistActivity) {
    /** Plays the recording, or pauses and resumes it when it is the one playing. */
    fun onClick(recording: Recording) {
        val model = activity.getViewModel()
        if (model.liveData.value?.id == recording.id) {
            model.handleUiEvent(if (model.playbackServiceHandler.isPlaying.value) UiEvent.Pause else UiEvent.Resume)
        } else {
            model.play(recording)
        }
    }

    /** Selects the recording for the context menu and opens it. */
    fun onLongClick(recording: Recording, row: View): Boolean {
        activity.getViewModel().setCurrentRecording(recording)
        return row.showContextMenu()
    }
}
