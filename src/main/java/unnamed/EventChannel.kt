package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** A view model's one-shot events to its screen: a kotlinx rendezvous Channel. */
typealias EventChannel<E> = Channel<E>

fun <E> EventChannel(): EventChannel<E> = Channel()

/** The events of an EventChannel as a flow; each event reaches one collector. */
class EventFlow<E>(channel: ReceiveChannel<E>) : Flow<E> by channel.receiveAsFlow()
