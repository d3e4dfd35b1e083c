/*
 * Computes a vertical offset for content of height i inside the height packed into j. It keeps a
 * margin on both sides, or centres the content when it does not fit inside those margins.
 */
package unnamed;

public final class VerticalAlignment implements FrameTimeSource {
    public final jj0 alignment;
    public final int margin;

    public VerticalAlignment(jj0 alignment, int i) {
        this.alignment = alignment;
        this.margin = i;
    }

    @Override
    public final int readFrame(FrameSource frameSource, long j, int i) {
        // the lower 32 bits carry the available height
        int size = (int) (j & 0xffffffffL);
        int margin = this.margin;
        // With size 100 and margin 10, content 90 reaches the limit of 80 and is centred at
        // round(5.0) = 5, while content 120 gives -10. Content 30 is instead clamped between 10
        // and 100 - 10 - 30 = 60, a range this branch keeps non-empty.
        if (i >= size - (margin * 2)) {
            return Math.round(((size - i) / 2.0f) * 1.0f);
        }
        return TextRangeUtils.clamp(this.alignment.a(i, size), margin, (size - margin) - i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerticalAlignment) {
                VerticalAlignment verticalAlignment = (VerticalAlignment) obj;
                if (this.alignment.equals(verticalAlignment.alignment) && this.margin == verticalAlignment.margin) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + (Float.hashCode(this.alignment.a) * 31);
    }

    @Override
    public final String toString() {
        return "Vertical(alignment=" + this.alignment + ", margin=" + this.margin + ')';
    }
}
