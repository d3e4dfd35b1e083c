/*
 * Modifier element that keeps a BlockGraphicsLayerModifier's block in step with target and pushes
 * each new block to the owner.
 */
package unnamed

/**
 * Элемент модификатора, создающий [BlockGraphicsLayerModifier] с блоком [target].
 * При обновлении подключённого узла блок передаётся владельцу его координатора.
 */
internal class PointerElement(val target: Transform) : ModifierNodeElementBase() {

    override fun create(): BaseRenderer = BlockGraphicsLayerModifier(target)

    override fun update(node: BaseRenderer) {
        val layerNode = node as BlockGraphicsLayerModifier
        layerNode.block = target
        // The owner is looked up only while attached; if it is null, setBlock is skipped.
        if (layerNode.coordinator.isAttached) {
            val owner = NodeChains.findCoordinator(layerNode, 2).owner
            owner?.setBlock(target, true)
        }
    }

    /**
     * Equality needs the very same target instance, while hashCode uses the target's own hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerElement) return false
        val otherTarget = other.target
        return this.target === otherTarget
    }

    override fun hashCode(): Int = target.hashCode()
}
