package unnamed;

/** Nine values, as an FftTable of kind 1 prints its state. */
public final class Matrix3x3 {
    public final float[] values = new float[9];
}
