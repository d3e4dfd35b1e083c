/*
 * Forwards playback commands and new media items to whichever Player is set as controller, and
 * mirrors that player's playing state in a StateFlow. Swapping the controller moves the single
 * listener from the old player to the new one.
 */
package com.telrodor.recorder

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Carries the playlist's playback to PlaybackService through the media controller the activity
 * connects; before that, commands do nothing. isPlaying follows the controller.
 */
class PlaybackServiceHandler {
    val isPlaying = MutableStateFlow(false)

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying.value = playing
        }
    }

    var controller: Player? = null
        set(value) {
            // The old player loses the listener first, so its later events can't overwrite
            // isPlaying.
            field?.removeListener(listener)
            field = value
            value?.addListener(listener)
            // Syncs at once, because the listener only reports changes; a null controller reads as
            // not playing.
            isPlaying.value = value?.isPlaying == true
        }

    fun dispatch(command: PlaybackCommand) {
        val player = controller ?: return
        when (command) {
            // Resume and Play both just call play.
            PlaybackCommand.Play, PlaybackCommand.Resume -> player.play()
            PlaybackCommand.Pause -> player.pause()
            PlaybackCommand.Stop -> player.stop()
            is PlaybackCommand.Seek -> player.seekTo(command.position)
            PlaybackCommand.Dismiss -> {
                player.stop()
                player.clearMediaItems()
            }
        }
    }

    fun setMediaItem(item: MediaItem) {
        val player = controller ?: return
        player.setMediaItem(item)
        // prepare must come before play so the new item loads.
        player.prepare()
        player.play()
    }
}
