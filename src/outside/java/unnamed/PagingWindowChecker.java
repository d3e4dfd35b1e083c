/*
 * Decides whether the next item fits on the current line of a wrapping layout. Sizes are packed
 * into longs with the main axis in the high 32 bits and the cross axis in the low 32 bits. An item
 * that overflows the line's main space is retried on a fresh line with reduced cross space.
 * finalizeMeasure returns null in every case.
 */
package unnamed;

public final class PagingWindowChecker {
    public final OverflowCallback function;
    public final long itemConstraints;
    public final int mainAxisOffset;
    public final int crossAxisOffset;

    public PagingWindowChecker(OverflowCallback function, long itemConstraints, int mainAxisOffset, int crossAxisOffset) {
        this.function = function;
        this.itemConstraints = itemConstraints;
        this.mainAxisOffset = mainAxisOffset;
        this.crossAxisOffset = crossAxisOffset;
    }

    public final OverflowInfo finalizeMeasure(WrapResult wrapResult, boolean hasNext, int lineIndex, int totalMain, int totalCross, int lineCross) {
        if (wrapResult.lastInContainer) {
            this.function.getClass();
        }
        return null;
    }

    public final WrapResult computeFit(boolean hasNext, int itemsInLine, long remaining, PackedSize nextSize, int lineIndex, int totalCross, int lineCross, boolean isLastLine, boolean fromWrap) {
        // Cross extent of earlier lines plus the current line; it becomes the running total for
        // the retry.
        int crossSum = totalCross + lineCross;
        if (nextSize == null) {
            return new WrapResult(true, true);
        }
        long size = nextSize.packed;
        this.function.getClass();
        // out of lines, or the next item does not fit the remaining cross space
        if (lineIndex >= Integer.MAX_VALUE || ((int) (remaining & 4294967295L)) - ((int) (size & 4294967295L)) < 0) {
            return new WrapResult(true, true);
        }
        // An empty line takes the item whatever its size; otherwise, remaining main 50 and item
        // main 30 give 20 >= 0, so it stays.
        if (itemsInLine == 0 || itemsInLine < Integer.MAX_VALUE && ((int) (remaining >> 32)) - ((int) (size >> 32)) >= 0) {
            Math.max(lineCross, (int) (size & 4294967295L));
            return new WrapResult(false, false);
        }
        if (isLastLine) {
            return new WrapResult(true, true);
        }
        // retry the item on a fresh line
        long nextRemaining = PackedSize.pack(ConstraintBits.maxMain(this.itemConstraints), ((int) (remaining & 4294967295L)) - this.crossAxisOffset - lineCross);
        long shrunkSize = PackedSize.pack(((int) (size >> 32)) - this.mainAxisOffset, (int) (size & 4294967295L));
        // With itemsInLine 0 the retry returns from one of the earlier checks, so the recursion
        // goes at most one level deep.
        WrapResult next = computeFit(hasNext, 0, nextRemaining, new PackedSize(shrunkSize), lineIndex + 1, crossSum, 0, true, false);
        return new WrapResult(true, next.lastInContainer);
    }
}
