/*
 * Turns a packed 2D drag offset into a scroll delta along one axis. It flips the offset when the
 * scrollable is reversed, takes the y part for vertical orientation and the x part otherwise, maps
 * that part through the node's delta mapper, and dispatches the result to the drag state.
 */
package unnamed;

public final class ScrollDragHandler implements Transform {

    public final ScrollableNode scrollable;
    public final DragState state;

    public ScrollDragHandler(ScrollableNode scrollable, DragState state) {
        this.scrollable = scrollable;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        final long center = ((PackedOffset)p1).packed;
        final var scrollable = this.scrollable;
        final float direction = scrollable.isReversed() ? -1.0f : 1.0f;
        // Example: when reversed, the offset (3, -10) scales to (-3, 10); vertical orientation
        // then dispatches the mapped value of 10.
        final long offset = AdSlot.scale(direction, center);
        if (scrollable.orientation == Owner.Vertical) {
            // The low 32 bits hold y as float bits and the high 32 bits hold x, as the horizontal
            // branch reads.
            final var intBitsToFloat = (int) (offset & 4294967295L);
            final var delta = Float.intBitsToFloat(intBitsToFloat);
            DragState.dispatch(
                    state,
                    scrollable.deltaMapper.map(delta)
            );
        } else {
            final var intBitsToFloat = (int) (offset >> 32);
            final var delta = Float.intBitsToFloat(intBitsToFloat);
            DragState.dispatch(
                    state,
                    scrollable.deltaMapper.map(delta)
            );
        }

        return UnitValue.INSTANCE;
    }
}
