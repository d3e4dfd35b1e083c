/*
 * Immutable holder of four long values for the top and bottom, start and end positions. Equality
 * and hash use all four.
 */
package unnamed;

public final class Quad {
    public final long bottomEnd;
    public final long bottomStart;
    public final long topEnd;
    public final long topStart;

    public Quad(long topStart, long topEnd, long bottomStart, long bottomEnd) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomStart = bottomStart;
        this.bottomEnd = bottomEnd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Each field is compared with LongEquality.areEqual; instances of other types are never
        // equal.
        if (other != null && other instanceof Quad) {
            Quad that = (Quad) other;
            long otherTopStart = that.topStart;
            int stability = ColorAlpha.STABILITY;
            if (LongEquality.areEqual(this.topStart, otherTopStart) && LongEquality.areEqual(this.topEnd, that.topEnd) && LongEquality.areEqual(this.bottomStart, that.bottomStart) && LongEquality.areEqual(this.bottomEnd, that.bottomEnd)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stability = ColorAlpha.STABILITY;
        // Hash folding runs topStart, topEnd, bottomStart, then bottomEnd with multiplier 31, so
        // the field order changes the result.
        int i = HashMix.mix(HashMix.mix(Long.hashCode(this.topStart) * 31, 31, this.topEnd), 31, this.bottomStart);
        return Long.hashCode(this.bottomEnd) + i;
    }

}
