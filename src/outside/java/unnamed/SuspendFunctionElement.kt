/*
 * Modifier element that wraps delegate in a SuspendFunctionNode, and update sets the node's block
 * to the current delegate. Equality compares delegate by identity, while hashCode uses delegate's
 * own hashCode, so equal elements always share a hash.
 */
package unnamed

internal class SuspendFunctionElement(
    val delegate: Function2<*, *, *>
) : ModifierNodeElementBase() {
    override fun create(): ModifierNodeBase {
        return SuspendFunctionNode(delegate)
    }

    override fun update(node: ModifierNodeBase) {
        (node as SuspendFunctionNode).block = delegate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SuspendFunctionElement) {
            return delegate === other.delegate
        }
        return false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

}
