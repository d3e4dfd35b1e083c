package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Вызывает [DataLoader.load] у [loader].
 */
suspend fun CoroutineScope.loadCoroutine(loader: DataLoader) {
    // Exceptions from load propagate to the caller.
    loader.load()
}
