package com.telrodor.recorder

/** The commands PlaybackServiceHandler gives the media controller. */
sealed class PlaybackCommand {
    object Play : PlaybackCommand()
    object Pause : PlaybackCommand()
    object Stop : PlaybackCommand()
    class Seek(val position: Long) : PlaybackCommand()
    object Resume : PlaybackCommand()
    object Dismiss : PlaybackCommand()
}
