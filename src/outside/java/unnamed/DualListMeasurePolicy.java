/*
 * Measures and places two kinds of children. Items whose parent data is not SecondaryItemData are
 * placed at bounds from a supplier; the rest are measured together by SecondaryMeasurer with a
 * size supplier. The layout uses the full maximum constraints and a placement block that holds
 * both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DualListMeasurePolicy implements MeasurePolicy {
    public final Supplier sizeProvider;
    public final Supplier measuredItemsProvider;

    public DualListMeasurePolicy(Supplier sizeProvider, Supplier measuredItemsProvider) {
        this.sizeProvider = sizeProvider;
        this.measuredItemsProvider = measuredItemsProvider;
    }

    @Override
    public final MeasureResult measure(MeasureHost host, List measurables, long constraints) {
        // This first pass keeps primary items in their original order, so bounds entry i belongs
        // to the i-th primary item.
        int size = measurables.size();
        ArrayList primaryItems = new ArrayList<>(size);
        int count = measurables.size();
        for (int i = 0; i < count; i++) {
            Object item = measurables.get(i);
            if (!(((MeasurableItem) item).getParentData() instanceof SecondaryItemData)) {
                primaryItems.add(item);
            }
        }
        // One bounds entry per primary item; a null entry leaves that item unplaced
        List boundsList = (List) this.measuredItemsProvider.get();
        ArrayList placedItems;
        // With no bounds list, placedItems stays null and no primary item is measured.
        if (boundsList != null) {
            int boundsSize = boundsList.size();
            placedItems = new ArrayList<>(boundsSize);
            int boundsCount = boundsList.size();
            // The bounds list must not be longer than primaryItems, or get(i) throws; a shorter
            // list leaves the trailing primary items unmeasured.
            for (int i = 0; i < boundsCount; i++) {
                Bounds bounds = (Bounds) boundsList.get(i);
                PlacedEntry entry;
                if (bounds != null) {
                    float top = bounds.top;
                    float left = bounds.left;
                    // The maximum width and height are the floored extents of the bounds, e.g.
                    // left 10.4 and right 50.9 give a width of 40.
                    MeasuredItem measured = ((MeasurableItem) primaryItems.get(i))
                            .measure(ConstraintsFactory.create(0, (int) (float) Math.floor(bounds.right - left), 0,
                                    (int) (float) Math.floor(bounds.bottom - top), 5));
                    // The rounded left goes in the high 32 bits and the rounded top in the low 32.
                    // For example, left 10.4 and top 20.6 pack as (10 << 32) | 21. The mask stops
                    // a negative top from filling the high bits.
                    long packedPosition = (long) Math.round(left) << 32 | Math.round(top) & 0xffffffffL;
                    PackedOffset offset = new PackedOffset(packedPosition);
                    entry = new PlacedEntry(measured, offset);
                } else {
                    entry = null;
                }
                // Null entries are dropped but i still advances, which keeps later bounds aligned
                // with their items.
                if (entry != null) {
                    placedItems.add(entry);
                }
            }
        } else {
            placedItems = null;
        }
        int secondarySize = measurables.size();
        ArrayList secondaryItems = new ArrayList<>(secondarySize);
        int secondaryCount = measurables.size();
        for (int i = 0; i < secondaryCount; i++) {
            Object item = measurables.get(i);
            if (((MeasurableItem) item).getParentData() instanceof SecondaryItemData) {
                secondaryItems.add(item);
            }
        }
        ArrayList measuredSecondary = SecondaryMeasurer.measureAll(secondaryItems, this.sizeProvider);
        // The layout takes the full maximum width and height of the incoming constraints.
        int width = ConstraintsUtil.maxWidth(constraints);
        int height = ConstraintsUtil.maxHeight(constraints);
        PlacementBlock placement = new PlacementBlock(1, placedItems, measuredSecondary);
        return host.layout(width, height, MapConstants.EMPTY_MAP, placement);
    }
}
