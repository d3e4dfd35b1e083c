/*
 * Four shared constants: bias values of -1 and +1, each as both a FixedBias and a FloatBias.
 */
package unnamed;

public abstract class FloatRanges {
    public static final FixedBias fixedMinusOne = new FixedBias(-1.0f);
    public static final FixedBias fixedPlusOne = new FixedBias(1.0f);
    public static final FloatBias floatMinusOne = new FloatBias(-1.0f);
    public static final FloatBias floatPlusOne = new FloatBias(1.0f);
}
