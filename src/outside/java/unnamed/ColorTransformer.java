/*
 * Converts packed colors between two color spaces through XYZ. It optionally scales each XYZ
 * component by a white-point ratio.
 */
package unnamed;

public class ColorTransformer {
  public final v41 inputSpace;
  public final v41 outputSpace;
  public final v41 referenceSpace;
  public final float[] whitePointScale;

  public ColorTransformer(v41 inputSpace, v41 outputSpace, v41 referenceSpace, float[] whitePointScale) {
    this.inputSpace = inputSpace;
    this.outputSpace = outputSpace;
    this.referenceSpace = referenceSpace;
    this.whitePointScale = whitePointScale;
  }

  public ColorTransformer(v41 src, v41 dst, int intent) {
    // The destination is stored as inputSpace, the adapted source as outputSpace and the adapted
    // destination as referenceSpace.
    this(dst, adaptIfNeeded(src), adaptIfNeeded(dst), computeWhitePointScale(src, dst, intent));
  }

  private static v41 adaptIfNeeded(v41 colorSpace) {
    v41 s = colorSpace;
    // Only spaces whose id matches this constant are passed through w41.ensureRgb; all others are
    // used unchanged.
    if (ColorSpaceIds.matches(colorSpace.id, 12884901888L)) {
      s = w41.ensureRgb(colorSpace);
    } else {
      s = colorSpace;
    }
    return s;
  }

  private static float[] computeWhitePointScale(v41 source, v41 dest, int intent) {
    float[] scale = null;
    // Scaling is computed only for intent 3 and only when exactly one side matches the id. In
    // every other case scale stays null and transform skips it.
    if (intent == 3) {
      boolean isAdapted = ColorSpaceIds.matches(source.id, 12884901888L);
      boolean isAdaptedDst = ColorSpaceIds.matches(dest.id, 12884901888L);
      if (!(isAdapted == isAdaptedDst)) {
        scale = new float[] {1.0f, 1.0f, 1.0f};

        // Whichever side matched supplies the RGB space whose illuminant gives the adapted white;
        // the other side uses Illuminants.defaultWhite.
        RgbSpace rgb = (RgbSpace) (isAdapted ? source : dest);
        gma illuminant = rgb.illuminant;

        float[] srcWhite = isAdapted ? illuminant.toXyz() : Illuminants.defaultWhite;
        float[] dstWhite = isAdaptedDst ? illuminant.toXyz() : Illuminants.defaultWhite;

        // Each component is source white over destination white. For example, 0.96 / 0.95 ≈ 1.0105
        // stretches X by about one percent.
        scale[0] = srcWhite[0] / dstWhite[0];
        scale[1] = srcWhite[1] / dstWhite[1];
        scale[2] = srcWhite[2] / dstWhite[2];
      }
    }
    return scale;
  }

  public long transform(long color) {
    float r = ColorAlpha.component1(color);
    float g = ColorAlpha.component2(color);
    float b = ColorAlpha.component3(color);
    float a = ColorAlpha.alpha(color);

    v41 output = this.outputSpace;
    long xy = output.packedXy(r, g, b);
    // packedXy returns x in the high 32 bits and y in the low 32 bits, each as raw float bits.
    float x = Float.intBitsToFloat((int) (xy >> 32));
    float y = Float.intBitsToFloat((int) (xy & 0xFFFFFFFFL));
    float z = output.z(r, g, b);

    float[] scale = this.whitePointScale;
    if (scale != null) {
      x = scale[0] * x;
      y = scale[1] * y;
      z = scale[2] * z;
    }

    // The scaled XYZ and the original alpha are turned back into a packed color by referenceSpace,
    // with inputSpace passed along.
    return this.referenceSpace.fromXyz(x, y, z, a, this.inputSpace);
  }
}
