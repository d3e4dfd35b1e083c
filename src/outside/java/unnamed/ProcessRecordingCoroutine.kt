/*
 * A suspend block on HandlerScope that passes its receiver, the stored scope, source, sink and
 * config to StateLoader.load.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProcessRecordingCoroutine(
    val scope: CoroutineScope,
    val source: InputSource,
    val sink: EventHandler,
    val config: ActionCallback
) : suspend (HandlerScope) -> Unit {
    override suspend fun invoke(receiver: HandlerScope) {
        StateLoader.load(receiver, scope, source, sink, config)
    }
}
