/*
 * Modifier element whose nodes start without a delegate, and on each update it removes any
 * delegate they hold.
 */
package unnamed

internal class ResetNodeElement : ModifierNodeElementBase() {
    /**
     * All instances compare equal and share hash 0, so swapping one for another is never treated
     * as a change.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ResetNodeElement

    override fun create(): BaseRenderer {
        val node = ResetNode()
        node.delegateNode = null
        return node
    }

    override fun hashCode(): Int = 0

    override fun update(node: BaseRenderer) {
        val resetNode = node as ResetNode
        val delegate = resetNode.delegateNode
        if (delegate != null) {
            resetNode.removeDelegate(delegate)
        }
        resetNode.delegateNode = null
        resetNode.delegateNode = null
    }
}
