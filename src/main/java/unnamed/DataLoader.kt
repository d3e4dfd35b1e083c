/*
 * One suspending load step, so callers must invoke it from a coroutine.
 */
package unnamed

interface DataLoader {
    suspend fun load()
}
