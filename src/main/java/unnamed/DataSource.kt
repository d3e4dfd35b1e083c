/*
 * A source with two suspending steps, collect and load, each callable only from a coroutine.
 */
package unnamed

interface DataSource {
    suspend fun collect()

    suspend fun load()
}
