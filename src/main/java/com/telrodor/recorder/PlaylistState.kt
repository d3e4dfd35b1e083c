package com.telrodor.recorder

/** PlaylistViewModel's state: the messages waiting to be shown and whether a load is running. */
data class PlaylistState(
    val messages: List<PlaylistMessage> = emptyList(),
    val loading: Boolean = false,
)

/** A message of the playlist screen, with an optional action button. */
data class PlaylistMessage(val id: Long, val message: String, val action: Action?) {
    class Action(val text: String, val onClick: () -> Unit)
}
