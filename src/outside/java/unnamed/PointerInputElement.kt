/*
 * Modifier element that builds and updates a PointerInputNode from key, data and handler. Two
 * elements are equal when their keys and data are equal and the handler is the same instance.
 * hashCode combines the three values with the multipliers 31 and 961.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerInputElement(
    val key: Any?,
    val data: Any? = null,
    val handler: PointerInputEventHandler
) : ModifierNodeElementBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PointerInputElement) {
            return false
        }
        if (!Objects2.equals(this.key, other.key)) {
            return false
        }
        return Objects2.equals(this.data, other.data) && this.handler === other.handler
    }

    override fun create(): ModifierNodeBase {
        val pointerInputNode = PointerInputNode(key, data, handler)
        return pointerInputNode
    }

    /**
     * Computes handler + (31 × keyHash + dataHash) × 961, where a null key or null data counts as
     * 0. For example, key hash 2, data hash 3 and handler hash 5 give 5 + (62 + 3) × 961 = 62470.
     */
    override fun hashCode(): Int {
        val hashCode: Int
        val hashCode2: Int
        hashCode = (if (key != null) key.hashCode() else 0) * 31
        hashCode2 = if (data != null) data.hashCode() else 0
        return handler.hashCode() + (hashCode + hashCode2) * 961
    }

    override fun update(node: ModifierNodeBase) {
        val pointerInputNode = node as PointerInputNode
        val keysAreEqual = Objects2.equals(pointerInputNode.key, this.key)
        pointerInputNode.key = this.key
        // Input handling is reset when the key or data changed or the handler's class differs. A
        // new handler instance of the same class replaces the old one without a reset.
        var resetPointerInput = !Objects2.equals(pointerInputNode.data, this.data) || !keysAreEqual
        pointerInputNode.data = this.data
        if (pointerInputNode.pointerInputHandler.javaClass != this.handler.javaClass) {
            resetPointerInput = true
        }
        if (resetPointerInput) {
            pointerInputNode.resetPointerInputHandler()
        }
        pointerInputNode.pointerInputHandler = this.handler
    }
}
