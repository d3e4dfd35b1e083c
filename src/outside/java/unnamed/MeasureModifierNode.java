/*
 * Layout modifier that measures its child and keeps an anchored drag state in line with the
 * anchors computed for the measured size. The cache function maps the packed size and the
 * constraints to an anchor set and a target value. The drag position is moved only when the drag
 * mutator's lock can be taken; otherwise the value is recorded as the target.
 */
package unnamed;

public final class MeasureModifierNode extends BaseRenderer implements RenderListener {
    public AnchoredDragState state;

    public Function2 cache;

    public Owner measureOwner;

    public boolean skipMeasure;

    @Override
    public final void onReset() {
        this.skipMeasure = false;
    }

    @Override
    public final LayoutResult measure(TrackHost measure, Timeline measurable, long constraints) {

        TimeRange segment = measurable.measure(constraints);
        // Non-lookahead passes always update the anchors; a lookahead pass does so only while
        // skipMeasure is false, and skipMeasure becomes true after the first lookahead pass until
        // onReset clears it.
        if (!measure.isLookingAhead() || !this.skipMeasure) {
            int startResult = segment.start;
            int endResult = segment.end;

            // Both values packed into one long, start in the high half
            long packedSize = (long) endResult & 0xFFFFFFFFL | (long) startResult << 32;

            Pair myCache = (Pair) this.cache.invoke(new TimeKey(packedSize), new Timestamp(constraints));

            AnchoredDragState state = this.state;
            AnchorSet anchors = (AnchorSet) myCache.first;

            Object o = myCache.second;

            // Nothing is changed when the anchors are equal to the current ones.
            if (!Objects2.areEqual(state.anchors(), anchors)) {
                state.anchorsState.setValue(anchors);

                StateLock lock = state.mutator.lock;
                boolean locked = lock.tryLock();

                if (locked) {
                    try {
                        DragScope dragScope = state.dragScope;
                        // A NaN position means the value has no anchor; the drag is then left in
                        // place but current is still set.
                        float position = state.anchors().positionOf(o);
                        if (!Float.isNaN(position)) {
                            DragScope.dragTo(dragScope, position);
                            state.updateTarget(null);
                        }
                        state.updateCurrent(o);
                    } finally {
                        lock.unlock(null);
                    }
                }

                // If the lock is held elsewhere, the value becomes the target and is not applied
                // directly.
                if (!locked) {
                    state.updateTarget(o);
                }
            }
        }
        boolean existingFlag = this.skipMeasure;
        boolean trailingEdge = measure.isLookingAhead();

        this.skipMeasure = trailingEdge ? true : existingFlag;

        int segment2 = segment.start;
        int segment3 = segment.end;

        PlacementBlock modifierClosure = new PlacementBlock(measure, this, segment);

        // The layout size is the child's measured start and end, and PlacementBlock places the
        // child.
        LayoutResult result = measure.layout(segment2, segment3, LayerType.EMPTY, modifierClosure);
        return result;
    }

}
