/*
 * Binds a suspend block to a fixed argument so it can be invoked later with no arguments.
 */
package unnamed

class BlockInvoker<T>(
    val block: suspend (T) -> Any?,
    val context: T,
) {
    suspend operator fun invoke(): Any? {
        return block(context)
    }
}
