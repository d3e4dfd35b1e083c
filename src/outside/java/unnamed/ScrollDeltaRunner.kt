/*
 * Turns a velocity event into a dispatch on the scroll node. The velocity is negated when the node
 * is reversed, then only its vertical or horizontal component, chosen by orientation, reaches
 * dispatchVelocity.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScrollDeltaRunner(val scrollNode: ScrollableNode, val deltaEvent: TimestampedFlag) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val velocity = deltaEvent.value
        val directed = Velocity.times(if (scrollNode.isReversed()) -1.0f else 1.0f, velocity)
        // Only the component along the node's orientation is dispatched
        val axisVelocity = if (scrollNode.orientation == Orientation.Vertical) Velocity.y(directed) else Velocity.x(directed)
        scrollNode.dispatchVelocity(axisVelocity)
    }
}
