/*
 * Computes snapping distances for a pager from its state holder. calculateOffset turns a fling
 * into a distance limited to neighbouring pages. calculateSnapOffset finds the nearest page
 * offsets on each side of zero and lets the snap selector choose among them. Both read page size,
 * spacing and layout info fresh at each call.
 */
package unnamed;

import java.util.List;

public final class PagerFlingSnapper implements SnapOffsetProvider {
    public final PagerStateHolder state;
    public final SnapPositionSelector snapStrategy;

    public PagerFlingSnapper(PagerStateHolder pagerState, SnapPositionSelector snapStrategy, SnapSettings settings) {
        this.state = pagerState;
        this.snapStrategy = snapStrategy;
    }

    @Override
    public final float calculateOffset(float f, float f2) {
        PagerStateHolder pagerState = this.state;
        int i = pagerState.getPageSize();
        StateValue layoutInfoState = pagerState.layoutInfoState;
        int i2 = ((PageLayoutInfo) layoutInfoState.getValue()).pageSpacing + i;
        // One page step is page size plus spacing; a zero step returns 0 at once instead of being
        // used as a divisor.
        if (i2 == 0) {
            return 0.0F;
        }
        int i3 = pagerState.firstVisiblePage;
        // A negative f starts counting from the page after the first visible one.
        if (f < 0.0F) {
            i3++;
        }
        // f2 divided by the step is truncated toward zero, so with step 100, first visible page 3
        // and f2 of 250, the target is 3 + 2 = 5.
        int i4 = i3 + ((int) (f2 / i2));
        int n = pagerState.getPageCount();
        int c = MathUtils.clamp(i4, 0, n);
        pagerState.getPageSize();
        int spacing = ((PageLayoutInfo) layoutInfoState.getValue()).pageSpacing;
        long j = i3 - 1L;
        int i5 = (int) (j < 0 ? 0L : j);
        long j2 = i3 + 1L;
        // The target is held to one page on either side of the start page, and long arithmetic
        // keeps i3-1 and i3+1 from overflowing; in the example, 5 becomes 4.
        int c2 = MathUtils.clamp(c, i5, (int) (j2 > 2147483647L ? 2147483647L : j2));
        int c3 = MathUtils.clamp(c2, 0, pagerState.getPageCount());
        // The result is the distance to the chosen page minus one step, floored at 0 and given the
        // sign of f; in the example, |(4-3)*100| - 100 = 0, so 0 is returned.
        return (Math.max(Math.abs((c3 - i3) * i2) - i2, 0) == 0 ? 0 : Math.max(Math.abs((c3 - i3) * i2) - i2, 0) * Math.signum(f));
    }

    @Override
    public final float calculateSnapOffset(float f) {
        PagerStateHolder pagerState = this.state;
        StartMarker snapPosition = pagerState.getLayoutInfo().snapPosition;
        List pages = pagerState.getLayoutInfo().visiblePages;
        int size = pages.size();
        float f3 = Float.NEGATIVE_INFINITY;
        float f4 = Float.POSITIVE_INFINITY;
        for (int index = 0; index < size; index++) {
            PageInfo page = (PageInfo) pages.get(index);
            PagerLayoutUtils.mainAxisViewportSize(pagerState.getLayoutInfo());
            int i = pagerState.getLayoutInfo().beforeContentPadding;
            int i2 = pagerState.getLayoutInfo().afterContentPadding;
            int i3 = pagerState.getLayoutInfo().pageSize;
            int i4 = page.offset;
            pagerState.getPageCount();
            snapPosition.getClass();
            float f5 = i4 - 0.0f;
            // f3 keeps the closest non-positive page offset and f4 the closest non-negative one;
            // offsets -40, 60 and 160 give -40 and 60.
            if (f5 <= 0.0F && f5 > f3) {
                f3 = f5;
            }
            if (f5 >= 0.0F && f5 < f4) {
                f4 = f5;
            }
        }
        // With pages on only one side, both bounds take that side's value; with no visible pages,
        // both end as positive infinity.
        if (f3 == Float.NEGATIVE_INFINITY) {
            f3 = f4;
        }
        if (f4 == Float.POSITIVE_INFINITY) {
            f4 = f3;
        }
        // When the pager cannot scroll forward, snapping forward is zeroed out, and when it cannot
        // scroll backward, snapping backward is zeroed out, depending on the fling direction.
        if (!pagerState.canScrollForward()) {
            if (PagerSnapUtils.isForwardFling(pagerState, f)) {
                f3 = 0.0f;
                f4 = 0.0f;
            } else {
                f4 = 0.0f;
            }
        }
        if (!pagerState.canScrollBackward()) {
            boolean forward = PagerSnapUtils.isForwardFling(pagerState, f);
            f3 = 0.0f;
            if (!forward) {
                f4 = 0.0f;
            }
        }
        Float valueOf = Float.valueOf(f);
        Float valueOf2 = Float.valueOf(f3);
        Float valueOf3 = Float.valueOf(f4);
        float floatValue = ((Number) this.snapStrategy.select(valueOf, valueOf2, valueOf3)).floatValue();
        if (floatValue != f3 && floatValue != f4 && floatValue != 0.0F) {
            DebugChecks.reportError("Final Snapping Offset Should Be one of " + f3 + ", " + f4 + " or 0.0");
        }
        // An infinite selection, as happens when no pages are visible, becomes 0, so no infinite
        // scroll is requested.
        if (floatValue == Float.POSITIVE_INFINITY || floatValue == Float.NEGATIVE_INFINITY) {
            return 0.0F;
        }
        return floatValue;
    }
}
