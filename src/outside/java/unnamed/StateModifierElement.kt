/*
 * Modifier element that installs stateRef as the callback of a CallbackNode, both when the node is
 * created and on each update.
 */
package unnamed

/**
 * Element that passes [stateRef] on to its [CallbackNode].
 */
internal class StateModifierElement(
    val stateRef: (Any?) -> Unit,
) : ModifierNodeElementBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StateModifierElement) {
            return false
        }
        // Equality is by function reference, so passing a new lambda instance counts as a
        // different element and leads to update.
        return stateRef === other.stateRef
    }

    override fun create(): BaseRenderer = CallbackNode().apply {
        callback = stateRef
    }

    override fun hashCode(): Int = stateRef.hashCode()

    override fun update(node: BaseRenderer) {
        (node as CallbackNode).callback = stateRef
    }
}
