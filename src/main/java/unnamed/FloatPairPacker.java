/*
 * Packs two floats into one long, the first one's raw bits in the high half and the second's in
 * the low half.
 */
package unnamed;

public abstract class FloatPairPacker {
	public static final long packFloats(float first, float second) {
		long high = (long) Float.floatToRawIntBits(first) << 32;
		// Masking drops the sign extension, which would otherwise overwrite the high half when the
		// second float's bits are negative as an int.
		long low = Float.floatToRawIntBits(second) & 4294967295L;
		return high | low;
	}
}
