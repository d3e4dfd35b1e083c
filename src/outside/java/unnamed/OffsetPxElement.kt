package unnamed

/**
 * Element that offsets the content in pixel coordinates.
 */
internal class OffsetPxElement(val offset: ActionCallback) : ModifierNodeElementBase<OffsetPxNode>() {
    override fun create(): OffsetPxNode {
        val node = OffsetPxNode()
        node.offset = offset
        node.rtlAware = true
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetPxElement ?: return false
        // Equality is by identity of the offset callback, so a new but equal callback instance
        // counts as a change.
        return offset === otherModifier.offset
    }

    override fun update(node: OffsetPxNode) {
        // Only request a new layout when the offset or direction handling changed
        if (node.offset !== offset || !node.rtlAware) {
            JvmPlatformXy.requireLayoutNode(node).requestLayout(false)
        }
        node.offset = offset
        node.rtlAware = true
    }

    /**
     * Mirrors equals: only the offset varies, because rtlAware is always true here.
     */
    override fun hashCode(): Int = (offset.hashCode() * 31) + true.hashCode()
    override fun toString(): String {
        return "OffsetPxModifier(offset=$offset, rtlAware=true)"
    }
}
