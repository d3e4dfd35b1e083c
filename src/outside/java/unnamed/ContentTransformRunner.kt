/*
 * Coroutine block that emits the config, possibly null, as an event to the source's transform, if
 * one exists.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ContentTransformRunner(val source: ContentSource, val config: ContentConfig?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val transform = source.transform
        if (transform != null) {
            transform.emit(ContentConfigEvent(config))
        }
    }
}
