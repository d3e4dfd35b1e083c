/*
 * Places a layout item's measured content at the item's offset when invoked. It takes a placement
 * scope from the delegate coordinator's parent. When the node is neither attached nor detached, it
 * uses that parent's lookahead coordinator instead. If neither path yields a scope, it falls back
 * to the scope of the owner view.
 */
package unnamed;

public final class LayoutPlacementInvoker implements ValueSupplier {
    public final LayoutItem node;

    public LayoutPlacementInvoker(LayoutItem layoutNode) {
        this.node = layoutNode;
    }

    @Override
    public final Object invoke() {
        LayoutItem layoutNode = this.node;
        LayoutDelegate delegate = layoutNode.delegate;
        boolean attached = LayoutChecks.isAttached(delegate.node);
        PlacementScope scope = null;
        // The lookahead route applies only when the node is not attached and the delegate is not
        // detached. Every other case reads the parent coordinator's scope directly.
        if (!attached && !delegate.detached) {
            ParentCoordinator parent = delegate.coordinator().parent;
            if (parent != null) {
                Coordinator coordinator = parent.lookahead();
                if (coordinator != null) {
                    scope = coordinator.placementScope;
                }
            }
        } else {
            Coordinator coordinator = delegate.coordinator().parent;
            if (coordinator != null) {
                scope = coordinator.placementScope;
            }
        }
        // Fall back to the owner's scope when no coordinator provides one.
        PlacementScope resolvedScope = scope == null
                ? ((OwnerView) OwnerLookup.require(delegate.node)).getPlacementScope()
                : scope;
        // The measurable is fetched after the scope has been resolved. The getClass call throws a
        // NullPointerException at once if it is null.
        MeasuredItem measured = delegate.coordinator().measurable();
        measured.getClass();
        PlacementScope.place(resolvedScope, measured, layoutNode.offset);
        return UnitValue.INSTANCE;
    }
}
