/*
 * Passes the high 32 bits of a TimeKey's packed value through an index mapper, then puts the
 * mapped int in the high half of a PackedOffset with the low half zero.
 */
package unnamed;

public final class IntToLongMapper extends LambdaBase implements Transform {
    public final IndexMapper $map;

    public IntToLongMapper(IndexMapper map) {
        super(1);
        this.$map = map;
    }

    @Override
    public final Object invoke(Object obj) {
        return new PackedOffset((((long)(((Number)this.$map.apply(Integer.valueOf((int)((0xFFFFFFFF00000000L & ((TimeKey)obj).packedValue) >> 0x20)))).intValue())) << 0x20));
    }
}
