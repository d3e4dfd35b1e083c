/*
 * Serves as a value key made of six longs, with equality and hashing that both cover all six
 * fields in order.
 */
package unnamed;

public final class SixTupleKey {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public SixTupleKey(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other != null && (other instanceof SixTupleKey)) {
            int defaultValue = ColorConstants.defaultValue;
            // Each field is compared with its counterpart using LongEquality.areEqual, and all six
            // comparisons must hold for the keys to be equal.
            if(LongEquality.areEqual(this.first, ((SixTupleKey)other).first) && LongEquality.areEqual(this.second, ((SixTupleKey)other).second) && LongEquality.areEqual(this.third, ((SixTupleKey)other).third) && LongEquality.areEqual(this.fourth, ((SixTupleKey)other).fourth) && LongEquality.areEqual(this.fifth, ((SixTupleKey)other).fifth) && LongEquality.areEqual(this.sixth, ((SixTupleKey)other).sixth)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int defaultValue = ColorConstants.defaultValue;
        // The hash folds the fields from left to right. It starts with hash(first) times 31
        // (0x1F), HashMixer.mix then combines each of second through fifth using factor 31, and
        // hash(sixth) is added at the end.
        return Long.hashCode(this.sixth) + HashMixer.mix(HashMixer.mix(HashMixer.mix(HashMixer.mix(Long.hashCode(this.first) * 0x1F, 0x1F, this.second), 0x1F, this.third), 0x1F, this.fourth), 0x1F, this.fifth);
    }
}
