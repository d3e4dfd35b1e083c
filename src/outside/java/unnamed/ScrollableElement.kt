/*
 * Modifier element that builds a ScrollableNode and later pushes its source, orientation, reverse
 * flag, animation spec and density scope into an existing node. Equality compares all five fields,
 * and hashCode mixes the same five.
 */
package unnamed

internal class ScrollableElement<T>(
    val source: EventSink,
    val orientation: Orientation,
    val reverseDirection: Boolean,
    val animationSpec: ContentTransform?,
    val densityScope: DensityScope?
) : ModifierNodeElementBase<ScrollableNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollableElement<*>) return false

        return source == other.source &&
            orientation == other.orientation &&
            reverseDirection == other.reverseDirection &&
            animationSpec == other.animationSpec &&
            densityScope == other.densityScope
    }

    override fun create() =
        ScrollableNode(
            ScrollableDefaults.alwaysDrag,
            reverseDirection,
            animationSpec,
            orientation
        ).apply {
            proxy = source
            onDragStopped = densityScope
        }

    override fun hashCode(): Int {
        val result = source.hashCode() * 31
        // Contributions are spread by powers of 31 (961 is 31², 29791 is 31³), with the reverse
        // flag mixed in by HashCodes.combine.
        val withDirection = HashCodes.combine((orientation.hashCode() + result) * 31, 961, reverseDirection)
        val withSpec = (withDirection + (animationSpec?.hashCode() ?: 0)) * 29791
        return withSpec + (densityScope?.hashCode() ?: 0)
    }

    override fun update(node: ScrollableNode) {
        val streamLifecycle = densityScope
        // The density scope is always reassigned, but updateDensityScope runs only when the source
        // changed.
        node.onDragStopped = streamLifecycle

        // Changing the source or orientation sets this flag, which goes to updateOrientation along
        // with the node's current canDrag, the reverse flag and the spec.
        var resetPointerInput = false
        if (node.proxy != source) {
            node.proxy = source
            node.updateDensityScope(streamLifecycle)
            resetPointerInput = true
        }

        if (node.orientation !== orientation) {
            node.orientation = orientation
            resetPointerInput = true
        }

        node.updateOrientation(
            node.canDrag,
            reverseDirection,
            animationSpec,
            orientation,
            resetPointerInput
        )
    }
}
