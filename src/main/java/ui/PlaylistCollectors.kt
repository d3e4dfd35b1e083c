package ui

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.telrodor.recorder.PlaylistActivity
import com.telrodor.recorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Shows the recordings of the database in the list, again after each change. */
class ListCollector(private val activity: PlaylistActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().getRecordings().collect { activity.adapter.submitList(it) }
    }
}

/** Shows the progress bar while the recordings are checked. */
class LoadingCollector(private val activity: PlaylistActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().state.map { it.loading }.distinctUntilChanged().collect {
            activity.requireViewById<View>(R.id.loading).visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}

/** Shows each message of the view model once, as a snackbar with its action. */
class MessageCollector(private val activity: PlaylistActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.getViewModel()
        model.state.map { it.messages }.distinctUntilChanged().collect { messages ->
            for (message in messages) {
                val snackbar = Snackbar.make(activity.requireViewById<View>(R.id.listview), message.message, Snackbar.LENGTH_LONG)
                message.action?.let { action -> snackbar.setAction(action.text) { action.onClick() } }
                snackbar.show()
                model.removeItemById(message.id)
            }
        }
    }
}

/** Marks whether the recording chosen for playback is playing. */
class PlayerCollector(private val activity: PlaylistActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().playbackServiceHandler.isPlaying.collect { activity.adapter.playing = it }
    }
}
