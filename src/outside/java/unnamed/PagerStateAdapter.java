/*
 * Adapts a pager state object to the w94 interface, reading page size, offsets and positions from
 * it on demand. The page count is the only state held: it is wrapped once in an observable x94 and
 * passed through v09.b, and getItemRange reads that value on each call.
 */
package unnamed;

public final class PagerStateAdapter implements w94 {
    public final ob4 pager;
    public final de2 pageCount;

    public PagerStateAdapter(ob4 pagerState) {
        this.pager = pagerState;
        x94 observableState = new x94(pagerState);
        this.pageCount = v09.b(observableState);
    }

    @Override
    public final int getPageSize() {
        long viewportSize;
        ob4 pager = this.pager;
        // The size is a packed long, with one dimension in the high 32 bits and the other in the
        // low 32. Vertical takes the low half; any other orientation shifts the high half down.
        if (pager.g().p == l86.Vertical) {
            viewportSize = pager.g().i() & 0xFFFFFFFFL;
        } else {
            viewportSize = pager.g().i() >> 32;
        }
        return (int) viewportSize;
    }

    @Override
    public final float getScrollOffset() {
        ob4 pager = this.pager;
        int measurePass = pager.e.a.h();
        int layoutPass = pager.e.b.h();
        // Combines the two counters as first * 500 + second; for example, 3 and 120 give 1620.
        return (float) ((measurePass * 500) + layoutPass);
    }

    @Override
    public final t31 getItemRange() {
        int pageCount = ((Number) this.pageCount.getValue()).intValue();
        return new t31(pageCount, 1);
    }

    @Override
    public final Object scrollToPage(int i, ga4 continuation) {
        CompositionKey key = ob4.x;
        ou5 scrollPriority = ou5.Default;
        Object dispatch = this.pager.d(scrollPriority, new nb4(this.pager, i, null), continuation);
        // The suspension marker is returned unchanged when the scroll suspends; otherwise x9a.a is
        // returned.
        if (dispatch == wq1.COROUTINE_SUSPENDED) {
            return dispatch;
        }
        return x9a.a;
    }

    @Override
    public final int getMaxOffset() {
        ob4 pager = this.pager;
        // Gives q minus m, both read from pager.g().
        return -pager.g().m + pager.g().q;
    }

    @Override
    public final float getScrollPosition() {
        float offsetAdjustment;
        ob4 pager = this.pager;
        int measurePass = pager.e.a.h();
        int layoutPass = pager.e.b.h();
        // Adds 100 when pager.c() is true, so 3 and 120 give 1720 instead of 1620.
        if (pager.c()) {
            offsetAdjustment = 100.0f;
        } else {
            offsetAdjustment = 0.0f;
        }
        return (float) ((measurePass * 500) + layoutPass) + offsetAdjustment;
    }

}
