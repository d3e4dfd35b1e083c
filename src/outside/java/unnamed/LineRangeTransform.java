/*
 * Placement lambda that puts each non-null item of an AlignedBox at the position its layout's
 * alignment gives for the item's size within the box size, laid out left to right.
 */
package unnamed;

public final class LineRangeTransform extends ArityLambda implements Transform {
    public final AlignedBox this$0;

    public LineRangeTransform(AlignedBox this$0) {
        super(1);
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(Object $this$place) {
        PlacementContext scope = (PlacementContext) $this$place;
        AlignedBox this$0 = this.this$0;
        PlacedItem[] items = this$0.items;
        // Forces a NullPointerException if the item array is null.
        items.getClass();
        int width = this$0.width;
        int height = this$0.height;
        for (PlacedItem rect : items) {
            if (rect != null) {
                // sizes are packed as (width << 32 | height)
                long position = this$0.layout.alignment.align(((long) rect.width << 32) | (rect.height & 0xffffffffL), ((long) width << 32) | (height & 0xffffffffL), LayoutDir.Ltr);
                // The aligned result packs x in the high 32 bits and y in the low 32; e.g. a
                // packed value of (10L << 32) | 20 is placed at x 10, y 20.
                PlacementContext.place(scope, rect, (int) (position >> 32), (int) (position & 0xffffffffL));
            }
        }
        return UnitValue.INSTANCE;
    }

}
