/*
 * Measures a two-slot layout. The footer is measured first. The body is then offset down by a
 * fixed gap of 8 plus the spacing, capped at the maximum height, and gets the height left over
 * after the offset, the footer and the gap. The layout always takes the full maximum width and
 * height, and a PlacementBlock holding the body and footer results does the positioning.
 */
package unnamed;

public final class ContentMeasurePolicy implements TwoArgFunction {
    public final float spacing;
    public final boolean centered;
    public final float iconSize;
    public final CoroutineScopeHolder footerContent;
    public final CoroutineScopeHolder bodyContent;

    public ContentMeasurePolicy(float spacing, boolean centered, float iconSize, CoroutineScopeHolder footerContent, CoroutineScopeHolder bodyContent) {
        this.spacing = spacing;
        this.centered = centered;
        this.iconSize = iconSize;
        this.footerContent = footerContent;
        this.bodyContent = bodyContent;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ListFolder listFolder = (ListFolder) o;
        Timestamp timestamp = (Timestamp) o1;
        listFolder.getClass();
        FooterContent footerContent = new FooterContent(this.iconSize, this.footerContent);
        CoroutineScopeHolder contentSlot = new CoroutineScopeHolder(-1012343447, true, footerContent);
        ContentSlot other = ContentSlot.Footer;
        // The footer is measured with constraints copied from the incoming ones through
        // Timestamp.copy, and only the first measurable returned for the footer slot is used.
        TimeRange timeRange = ((Timeline) JoinHelper.first(listFolder.foldToList(contentSlot, other))).measure(Timestamp.copy(timestamp.value, 0, 0, 0, 0, 10));
        float height = 8;
        int layoutResult1 = listFolder.roundToPx(height);
        int layoutResult2 = listFolder.roundToPx(this.spacing) + layoutResult1;
        int m = Timestamp.maxHeight(timestamp.value);
        int calculatedY = layoutResult2 > m ? m : layoutResult2;
        long bodyContentSlot = timestamp.value;
        // Worked example at 1 px per unit, with max height 1000, spacing 16 and footer height 100:
        // the gap is 8, the offset is 24, the available height is 976, and the body height is 976
        // - 100 - 8 = 868.
        int availableHeight = Timestamp.maxHeight(bodyContentSlot) - calculatedY;
        int contentWidth = (availableHeight - timeRange.height) - layoutResult1;
        int content = contentWidth < 0 ? 0 : contentWidth;
        // If centered, this value is half the body height (434 in the example). Otherwise it is
        // half the max height minus the offset (500 - 24 = 476).
        int width = this.centered ? content / 2 : (Timestamp.maxHeight(bodyContentSlot) / 2) - calculatedY;
        BodyContent bodyContent = new BodyContent(this.bodyContent, listFolder, content, width);
        CoroutineScopeHolder adjustedConstraints = new CoroutineScopeHolder(-1024688080, true, bodyContent);
        Timeline timeline = (Timeline) JoinHelper.first(listFolder.foldToList(adjustedConstraints, ContentSlot.Body));
        int availableWidth = Timestamp.maxWidth(bodyContentSlot);
        int distributeExtraSpace = 1;
        // The check passes only when content and the max width are both non-negative. Since
        // content is already clamped to 0, only a negative max width can trigger the failure.
        int minHeight = content >= 0 ? 1 : 0;
        if (availableWidth < 0) {
            distributeExtraSpace = 0;
        }
        if ((minHeight & distributeExtraSpace) == 0) {
            Preconditions.fail("width and height must be >= 0");
        }
        // The body gets exact constraints: its width is fixed to the max width and its height to
        // content.
        TimeRange bodyMeasuredPlaceables = timeline.measure(SizeConstraints.of(availableWidth, availableWidth, content, content));
        int m1 = Timestamp.maxWidth(bodyContentSlot);
        int ySize2 = Timestamp.maxHeight(bodyContentSlot);
        PlacementBlock placementBlock = new PlacementBlock(bodyMeasuredPlaceables, calculatedY, timeRange, timestamp);
        // The layout size is the incoming maximum size regardless of the measured sizes.
        // PlacementBlock receives the body result, the offset, the footer result and the
        // constraints to place both slots.
        return listFolder.layout(m1, ySize2, LayerType.EMPTY, placementBlock);
    }
}
