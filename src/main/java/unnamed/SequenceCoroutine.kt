package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Подготавливает [source] и затем вызывает [sink] с текущим scope.
 */
suspend fun CoroutineScope.sequenceCoroutine(source: SequenceSource, sink: suspend (CoroutineScope) -> Unit) {
    // prepare must finish before sink runs.
    source.prepare()
    sink(this)
}
