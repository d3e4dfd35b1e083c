package com.telrodor.recorder

/** What the playlist screen asks of playback. */
sealed class UiEvent {
    object Play : UiEvent()
    object Pause : UiEvent()
    object Stop : UiEvent()
    class Seek(val position: Long) : UiEvent()
    object Resume : UiEvent()
    object Dismiss : UiEvent()
}
