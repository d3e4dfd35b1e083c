/*
 * Backs the playlist screen: it exposes the recordings stream from the DAO, keeps a loading flag
 * and a queue of messages in a StateFlow, and forwards playback controls to the playback service
 * handler. Reloading and legacy migration scan storage off the main thread, post one message with
 * a shortcut to the storage screen when files are missing, and write back the items that remain.
 * Both set the loading flag before scanning and clear it on the main thread afterwards. Playing
 * resolves the recording's storage item before building a media item; saving and deleting run DAO
 * calls in the background.
 */
package com.telrodor.recorder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.preference.PreferenceManager
import files.Storage
import files.StorageItem
import java.text.DateFormat
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Recording
import unnamed.RecordingDao
import util.RecordingUris

@SuppressLint("StaticFieldLeak")
class PlaylistViewModel(
    private val context: Context,
    private val dao: RecordingDao,
    private val storage: Storage,
    val playbackServiceHandler: PlaybackServiceHandler
) : ViewModel() {

    /**
     * Plain flags set and read by callers; nothing else in this class reads them.
     */
    private var active = false
    private var currentRecording: Recording? = null
    val liveData by lazy { MutableLiveData<Recording>() }

    private val mutableState = MutableStateFlow(PlaylistState())
    val state = mutableState.asStateFlow()

    /**
     * Compare-and-set retries if another thread changed the state between the read and the write,
     * so concurrent calls keep every message. The id is the upper 64 bits of a random UUID, which
     * removeItemById matches.
     */
    fun showMessage(message: String, action: PlaylistMessage.Action? = null) {
        while (true) {
            val oldValue = mutableState.value
            val newValue = oldValue.copy(messages = oldValue.messages + PlaylistMessage(
                id = UUID.randomUUID().mostSignificantBits,
                message = message,
                action = action
            ))
            if (mutableState.compareAndSet(oldValue, newValue)) break
        }
    }

    /**
     * Drops every message carrying this id; an unknown id leaves the list as it was.
     */
    fun removeItemById(id: Long) {
        while (true) {
            val oldValue = mutableState.value
            val newValue = oldValue.copy(messages = oldValue.messages.filter {
                (it.id != id)
            })
            if (mutableState.compareAndSet(oldValue, newValue)) break
        }
    }

    fun getRecordings() = dao.observeAll()

    fun isActive() = active
    fun setActive(value: Boolean) {
        active = value
    }

    fun setCurrentRecording(recording: Recording?) {
        currentRecording = recording
    }

    fun getCurrentRecording() = currentRecording

    /**
     * Each event launches its own coroutine in viewModelScope and returns that Job.
     */
    fun handleUiEvent(event: UiEvent) = viewModelScope.launch {
        when (event) {
            UiEvent.Play -> playbackServiceHandler.dispatch(PlaybackCommand.Play)
            UiEvent.Pause -> playbackServiceHandler.dispatch(PlaybackCommand.Pause)
            UiEvent.Stop -> playbackServiceHandler.dispatch(PlaybackCommand.Stop)
            is UiEvent.Seek -> playbackServiceHandler.dispatch(PlaybackCommand.Seek(event.position))
            UiEvent.Resume -> playbackServiceHandler.dispatch(PlaybackCommand.Resume)
            UiEvent.Dismiss -> playbackServiceHandler.dispatch(PlaybackCommand.Dismiss)
        }
    }

    fun reloadRecordings() {
        // The same loading flag guards migrateLegacyData, so neither scan starts while the other
        // is running.
        if (state.value.loading)
            return

        while (true) {
            val oldValue = mutableState.value
            val newValue = oldValue.copy(loading = true)
            if (mutableState.compareAndSet(oldValue, newValue)) break
        }

        // The loading flag is cleared on Main only after purging has finished.
        viewModelScope.launch(Dispatchers.Default) {
            val items = storage.listItems()
            purgeMissingRecordings(items)

            withContext(Dispatchers.Main) {
                while (true) {
                    val oldValue = mutableState.value
                    val newValue = oldValue.copy(loading = false)
                    if (mutableState.compareAndSet(oldValue, newValue)) break
                }
            }
        }
    }

    fun migrateLegacyData(context: Context) {
        if (state.value.loading)
            return

        while (true) {
            val oldValue = mutableState.value
            val newValue = oldValue.copy(loading = true)
            if (mutableState.compareAndSet(oldValue, newValue)) break
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        viewModelScope.launch(Dispatchers.Default) {
            // Only items at legacy locations are checked and written back here.
            val items = storage.listItems().filter { it.location.isLegacy }
            purgeMissingRecordings(items)

            // The legacy_upd preference limits storage.refresh to the first completed migration;
            // commit = true writes it synchronously before the loading flag is cleared.
            if (!preferences.getBoolean("legacy_upd", false)) {
                storage.refresh()
                preferences.edit(commit = true) {
                    putBoolean("legacy_upd", true)
                }
            }

            withContext(Dispatchers.Main) {
                while (true) {
                    val oldValue = mutableState.value
                    val newValue = oldValue.copy(loading = false)
                    if (mutableState.compareAndSet(oldValue, newValue)) break
                }
            }
        }
    }

    // Reports missing items with a shortcut to the storage screen and keeps only the remaining ones.
    private suspend fun purgeMissingRecordings(items: List<StorageItem>) {
        // One message is posted however many items are missing.
        if (items.any { it.isMissing() }) {
            withContext(Dispatchers.Main) {
                val message = context.getString(R.string.missing_recordings)
                val actionText = context.getString(R.string.open_storage)
                showMessage(message, PlaylistMessage.Action(actionText) {
                    context.startActivity(Intent(context, StorageActivity::class.java))
                })
            }
        }

        // With three items of which one is missing, replaceItems receives the other two; if every
        // item is missing the list is empty and storage is left unchanged.
        items.filter { !it.isMissing() }.also { items ->
            if (items.isNotEmpty())
                storage.replaceItems(items)
        }
    }

    fun play(recording: Recording) {
        val item = storage.find(recording)
        // An unknown or unplayable recording dismisses playback and leaves liveData as it was.
        if (item == null || !item.isPlayable()) {
            handleUiEvent(UiEvent.Dismiss)
            val message = context.getString(R.string.recording_unavailable)
            showMessage(message)
            return
        }

        // MutableLiveData.value must be set on the main thread, so play must be called from it.
        liveData.value = recording
        // The subtitle is the creation time in the default locale's date-time format.
        playbackServiceHandler.setMediaItem(MediaItem.Builder()
            .setUri(item.uri)
            .setMediaId(RecordingUris.mediaId(recording.fileName))
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle(recording.title)
                .setSubtitle(DateFormat.getDateTimeInstance()
                    .format(recording.created))
                .build())
            .build())
    }

    /**
     * Returns the Job so callers can wait for the insert.
     */
    fun saveRecording(recording: Recording) =
        viewModelScope.launch(Dispatchers.Default) {
            dao.insert(recording)
        }

    fun deleteRecording(recording: Recording) {
        viewModelScope.launch(Dispatchers.Default) {
            val item = storage.find(recording)
            // The message appears only when a storage item exists but is unavailable; the DAO row
            // is deleted in every case, including when no item is found.
            if (item != null && !item.isAvailable()) {
                val message = context.getString(R.string.delete_recording_failed)
                showMessage(message)
            }
            dao.delete(recording)
        }
    }
}
