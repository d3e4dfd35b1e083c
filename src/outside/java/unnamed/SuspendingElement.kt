/*
 * Modifier element that gives a SuspendingNode a scope and a block.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class SuspendingElement(
    val scope: ScopeKey,
    val block: Function2<Any?, Any?, Any?>,
    val key: Any
) : ModifierNodeElement<SuspendingNode>() {
    override fun create(): SuspendingNode {
        val node = SuspendingNode()
        node.scope = scope
        node.block = block
        return node
    }

    override fun update(node: SuspendingNode) {
        node.scope = scope
        node.block = block
    }

    /**
     * Equality uses the scope's identity and the key, while block plays no part, so a new block
     * with the same scope and key counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuspendingElement) return false
        if (scope !== other.scope) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scope.hashCode()
        // Mixes in a constant, so the hash still depends only on scope and key, the fields that
        // equals compares.
        result = 31 * result + false.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
