package ui

import androidx.lifecycle.Observer
import com.telrodor.recorder.PlaylistActivity
import unnamed.Recording

/** Marks the row of the recording chosen for playback. */
class EventsObserver(private val activity: PlaylistActivity) : Observer<Recording> {
    override fun onChanged(value: Recording) {
        activity.adapter.current = value
    }
}
