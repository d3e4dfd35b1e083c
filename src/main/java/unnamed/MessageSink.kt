package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The queue of messages for the user: view models and actions post them, the main screen shows
 * them in turn and releases each one once it has been shown.
 */
class MessageSink {
    private val queue = MutableStateFlow<List<UserMessage>>(emptyList())
    val messages: StateFlow<List<UserMessage>> = queue.asStateFlow()

    fun post(message: UserMessage) = queue.update { it + message }

    fun release(message: UserMessage) = queue.update { it - message }
}
