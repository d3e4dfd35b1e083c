/*
 * Keeps a range window around a position, aligned to blocks of 30. The window runs from 100 before
 * the block start, clamped at 0, to 130 after it.
 */
package unnamed;

public final class WindowedPageState implements StateHolder {

    public final AdBannerRef state;
    public int position;

    public WindowedPageState(int currentPosition) {
        // Position 75 is in block 2, so start is 60 and the range is 0 to 190. Position 250 gives
        // start 240 and the range 140 to 370.
        var page = currentPosition / 30;
        var start = page * 30;
        var range = TextRangeUtils.g(Math.max(start - 100, 0), start + 130);
        state = new AdBannerRef(range, jd9.a);
        position = currentPosition;
    }

    public final void setPosition(int value) {
        // The range is recomputed only when the position changes. A new position in the same block
        // still sets an equal range.
        if (value != position) {
            position = value;
            var page = position / 30;
            var start = page * 30;
            var range = TextRangeUtils.g(Math.max(start - 100, 0), start + 130);
            state.setValue(range);
        }
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }
}
