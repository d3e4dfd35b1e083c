package unnamed

import android.database.SQLException
import kotlinx.coroutines.CoroutineScope

/**
 * Загружает [input] в [source].
 */
suspend fun CoroutineScope.dataLoadCoroutine(source: DataSource, input: DataInput) {
    source.load(input)
}

/**
 * Выполняет [LoadBlock] в режиме [StartMode.IMMEDIATE] и возвращает полученное множество.
 * - Если [check] вернул `true`: пустое множество.
 * - При [SQLException]: пустое множество.
 */
suspend fun FlowScope.loadSetCoroutine(input: LoadInput): Set<*> {
    // When check() is true, no query is executed.
    if (check()) return emptySet<Any?>()
    return try {
        // Only SQLException becomes an empty set. Other exceptions, and a result that is not a
        // Set, propagate.
        execute(StartMode.IMMEDIATE, LoadBlock(input)) as Set<*>
    } catch (e: SQLException) {
        emptySet<Any?>()
    }
}
