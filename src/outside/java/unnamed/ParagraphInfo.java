/*
 * Locates one text paragraph inside a multi-paragraph text by its character range from startIndex
 * to endIndex, its line range, and its vertical span from top to bottom. The helpers convert
 * between whole-text and paragraph-local coordinates: offsets and indices are shifted by
 * startIndex, and values are moved vertically by top. Equality compares the paragraph by identity
 * plus every numeric field.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(
            TextParagraph paragraph,
            int startIndex,
            int endIndex,
            int startLineIndex,
            int endLineIndex,
            float top,
            float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final AnnotatedTextValue shiftDownByTop(AnnotatedTextValue value) {
        final float top = this.top;
        final long zero = 0;
        // Packs an offset with 0 in the high 32 bits and the float bits of top in the low 32 bits,
        // so translate moves the value down by top. Example: top 20f gives the offset (0, 20),
        // which turns a paragraph-local position into a whole-text one.
        return value.translate((zero << 32) | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
    }

    public final long mapOffset(long startOffset, boolean includeVerticalPadding) {
        // With padding included, a range equal to the empty constant is returned unchanged instead
        // of being shifted.
        if (includeVerticalPadding) {
            long fallback = RangeConstants.EMPTY;
            if (RangeConstants.rangesEqual(startOffset, fallback)) {
                return fallback;
            }
        }
        final int sentinel = RangeConstants.SENTINEL;
        // The range is packed with start in the high 32 bits and end in the low 32 bits; both are
        // shifted by startIndex. Example: local range 2..5 in a paragraph starting at 100 becomes
        // 102..105.
        final int startIndex = (int) (startOffset >> 32);
        final var endIndex = (int) (startOffset & 0xFFFFFFFFL);
        final int start = this.startIndex + startIndex;
        final int end = this.startIndex + endIndex;
        return RangePacking.pack(start, end);
    }

    public final AnnotatedTextValue shiftUpByTop(AnnotatedTextValue value) {
        float negativeTop = -top;
        final long zero = 0;
        // Uses the same packing as shiftDownByTop but with -top, so it undoes that shift and turns
        // a whole-text position into a paragraph-local one.
        return value.translate((zero << 32) | (Float.floatToRawIntBits(negativeTop) & 0xFFFFFFFFL));
    }

    public final int coerceIndex(int index) {
        // Clamps a whole-text index into this paragraph, then makes it local. Example: with
        // startIndex 100 and endIndex 150, index 170 gives 150 - 100 = 50, and index 90 gives 0.
        return Ranges.coerceIn(index, startIndex, endIndex) - startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphInfo)) {
            return false;
        }
        final var that = (ParagraphInfo) other;
        // The paragraph is compared by identity, not by equals.
        if (paragraph != that.paragraph) {
            return false;
        }
        if (startIndex != that.startIndex) {
            return false;
        }
        if (endIndex != that.endIndex) {
            return false;
        }
        if (startLineIndex != that.startLineIndex) {
            return false;
        }
        if (endLineIndex != that.endLineIndex) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(top, that.top) != 0) {
            return false;
        }
        if (Float.compare(bottom, that.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are hashed in declaration order with multiplier 31.
        int result = paragraph.hashCode() * 31;
        result = IntHash.combine(startIndex, result, 31);
        result = IntHash.combine(endIndex, result, 31);
        result = IntHash.combine(startLineIndex, result, 31);
        result = IntHash.combine(endLineIndex, result, 31);
        result = FloatHash.combine(top, result, 31);
        return Float.hashCode(bottom) + result;
    }

    @Override
    public final String toString() {
        return "ParagraphInfo(paragraph="
                + paragraph
                + ", startIndex="
                + startIndex
                + ", endIndex="
                + endIndex
                + ", startLineIndex="
                + startLineIndex
                + ", endLineIndex="
                + endLineIndex
                + ", top="
                + top
                + ", bottom="
                + bottom
                + ')';
    }
}
