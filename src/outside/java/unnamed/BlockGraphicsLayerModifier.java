/*
 * Modifier node that holds a block configuring a graphics layer. Measuring gives the child the
 * same constraints and places it through a LayerPlacementBlock at the child's own size. For
 * semantics it finds the layer coordinator and takes the shape and clip either from the layer's
 * cached values or by running the block on a shared scope; a shape is recorded only when clip is
 * on.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends BaseRenderer implements RenderListener, SemanticsSource {
    public Transform block;

    public BlockGraphicsLayerModifier(Transform transform) {
        this.block = transform;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure(TrackHost scope, Timeline measurable, long j) {
        // The node reports exactly the measured child's width and height as its own size.
        MeasuredNode placeable = measurable.measure(j);
        int width = placeable.width;
        int height = placeable.height;
        LayerPlacementBlock placementBlock = new LayerPlacementBlock(placeable, this);
        return scope.layout(width, height, LayerType.EMPTY, placementBlock);
    }

    @Override
    public final boolean isMergingSemantics() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsConfig config) {
        final LayerCoordinator layer = NodeLookup.requireCoordinator(this, 2);
        LayerShape shape;
        boolean clip;
        if (!layer.usesCachedLayer) {
            // Evaluate the block on the shared scope without recording state reads
            ReusableLayerScope cached = LayerScopeCache.scope;
            // One static scope is reused across calls. It is created on first use and reset on
            // later calls, so values left by a previous block do not carry over.
            if (cached == null) {
                LayerScopeCache.scope = new ReusableLayerScope();
            } else {
                cached.reset();
            }
            ReusableLayerScope scope = LayerScopeCache.scope;
            // Density and size are set before the block runs, so the block can read them.
            scope.density = layer.layoutNode.density;
            scope.size = SizeConversions.toSize(layer.size);
            StateSnapshot snapshot = SnapshotScope.current();
            Transform readObserver;
            if (snapshot != null) {
                readObserver = snapshot.readObserver();
            } else {
                readObserver = null;
            }
            // The finally block restores the previous snapshot and read observer even when the
            // block throws.
            StateSnapshot previous = SnapshotScope.enter(snapshot);
            try {
                this.block.invoke(scope);
            } finally {
                SnapshotScope.restore(snapshot, previous, readObserver);
            }
            // Shape and clip are copied out right away, because the shared scope is reset the next
            // time this path runs.
            shape = scope.shape;
            clip = scope.clip;
        } else {
            shape = layer.layerShape;
            clip = layer.layerClip;
        }
        // With clip off no shape property is set, and config stays unchanged.
        if (!clip) {
            return;
        }
        SemanticsProperties.setShape(config, shape);
    }

    @Override
    public final String toString() {
        String str = ")";
        return "BlockGraphicsLayerModifier(block=" + this.block + str;
    }
}
