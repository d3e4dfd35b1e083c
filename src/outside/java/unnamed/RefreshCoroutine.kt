package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Возвращает результат [RecordingRepository.refresh] у [repository].
 */
suspend fun CoroutineScope.refreshCoroutine(repository: RecordingRepository): Any? {
    // The result of refresh is returned as-is, and exceptions propagate.
    return repository.refresh()
}
