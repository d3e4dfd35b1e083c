/*
 * Immutable value holding three int layout measures, gap, top and height; equality, hashing and
 * the text form all depend on those three fields.
 */
package unnamed;

public final class RecorderGroupPlacement {
    public final int gap;
    public final int top;
    public final int height;

    public RecorderGroupPlacement(int gap, int top, int height) {
        this.gap = gap;
        this.top = top;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another RecorderGroupPlacement whose gap, top and height all match.
        if (this == other)
            return true;
        if (!(other instanceof RecorderGroupPlacement))
            return false;
        RecorderGroupPlacement placement = (RecorderGroupPlacement) other;
        if (this.gap != placement.gap)
            return false;
        if (this.top != placement.top)
            return false;
        return this.height == placement.height;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a gap of 2 starts the hash at 62 before
        // top is combined in and height is added.
        int hash = Integer.hashCode(this.gap) * 31;
        int top = this.top;
        hash = HashUtils.combine(top, hash, 31);
        return hash + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return IntToStringFinisher.finish(Concat.start("RecorderGroupPlacement(gap=", this.gap, ", top=", this.top, ", height="), this.height, ")");
    }
}
