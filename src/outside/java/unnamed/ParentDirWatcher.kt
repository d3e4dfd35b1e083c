/*
 * Subscribes a file to change notifications from a shared watcher on its parent folder, as the
 * body of a channel producer.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ParentDirWatcher(
    private val file: File,
) {
    suspend fun run(scope: ProducerScope<Unit>) {
        // The canonical path is the registry key, so different spellings of one folder share a
        // watcher.
        val path = file.parentFile.canonicalFile.path
        val listener = RecordingWatch(file, scope)

        // One watcher per folder, started when its first listener is added
        synchronized(FolderWatcher.lock) {
            val entry = FolderWatcher.watchers.getOrPut(path) { FolderWatcher(path) }
            entry.listeners.add(listener)
            if (entry.listeners.size == 1) entry.startWatching()
        }

        val registration = WatcherState(path, listener)
        // One Unit is emitted before waiting; on close, awaitClose runs WatcherTask with the
        // registration.
        scope.send(Unit)
        scope.awaitClose(WatcherTask(registration))
    }
}
