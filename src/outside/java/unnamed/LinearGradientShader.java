/*
 * Linear gradient brush built from colors, optional stops, and start and end offsets that each
 * pack two floats into a long. createShader swaps infinite coordinates for the draw size, packs
 * the points back, checks the colors against the stops, converts colors to ARGB and passes it all
 * to the shader factory. equals and hashCode use the same four fields, and toString prints an
 * offset only when both of its coordinates are finite.
 */
package unnamed;

import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class LinearGradientShader extends GradientBrush {
    public final List<ColorAlpha> colors;
    public final List<Float> stops;
    /**
     * start and end hold the raw bits of x in the high 32 bits and of y in the low 32 bits.
     */
    public final long start;
    public final long end;

    public LinearGradientShader(List<ColorAlpha> list, ArrayList<Float> list2, long j, long j2) {
        this.colors = list;
        this.stops = list2;
        this.start = j;
        this.end = j2;
    }

    @Override
    public final Shader createShader(long j) {
        // Infinite coordinates are replaced by the matching component of the size
        long start = this.start;
        int startX = (int) (start >> 32);
        // The test uses the float value but keeps whichever int bits are chosen. For example, an
        // infinite start x with a size width of 200f gives x0 = 200f.
        float x0 = Float.intBitsToFloat(Float.intBitsToFloat(startX) == Float.POSITIVE_INFINITY ? (int) (j >> 32) : startX);
        int startY = (int) (start & 0xffffffffL);
        float y0 = Float.intBitsToFloat(Float.intBitsToFloat(startY) == Float.POSITIVE_INFINITY ? (int) (j & 0xffffffffL) : startY);
        long end = this.end;
        int endX = (int) (end >> 32);
        float x1 = Float.intBitsToFloat(Float.intBitsToFloat(endX) == Float.POSITIVE_INFINITY ? (int) (j >> 32) : endX);
        int endY = (int) (end & 0xffffffffL);
        float y1 = Float.intBitsToFloat(Float.intBitsToFloat(endY) == Float.POSITIVE_INFINITY ? (int) (j & 0xffffffffL) : endY);
        // y is masked to its low 32 bits so that a set sign bit cannot spread into the x half.
        long from = (long) Float.floatToRawIntBits(x0) << 32 | Float.floatToRawIntBits(y0) & 0xffffffffL;
        long to = (long) Float.floatToRawIntBits(x1) << 32 | Float.floatToRawIntBits(y1) & 0xffffffffL;
        List<ColorAlpha> colorList = this.colors;
        List<Float> stopsList = this.stops;
        GradientChecks.validateColorStops(colorList, stopsList);
        int size = colorList.size();
        long[] argb = new long[size];
        for (int i = 0; i < size; i++) {
            argb[i] = ColorConversions.toArgb(colorList.get(i).value);
        }
        // Null stops stay null rather than becoming an empty array.
        float[] stopArray = stopsList != null ? CollectionUtils.toFloatArray(stopsList) : null;
        return ShaderFactory.INSTANCE.linearGradient(from, to, argb, stopArray, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearGradientShader)) {
            return false;
        }
        LinearGradientShader value = (LinearGradientShader)obj;
        if (!this.colors.equals(value.colors)) {
            return false;
        }
        if (!Objects2.areEqual(this.stops, value.stops)) {
            return false;
        }
        // Offsets are compared as packed longs through AdSlot.areEqual.
        if (!AdSlot.areEqual(this.start, value.start)) {
            return false;
        }
        return AdSlot.areEqual(this.end, value.end);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combining, with null stops adding 0.
        int i = this.colors.hashCode() * 31;
        List<Float> stopsList = this.stops;
        int hash = HashHelpers.combine(HashHelpers.combine((i + (stopsList != null ? stopsList.hashCode() : 0)) * 31, 31, this.start), 31, this.end);
        return Integer.hashCode(0) + hash;
    }

    @Override
    public final String toString() {
        // An offset is printed only when both of its coordinates are finite
        long l = this.start;
        // In each 32-bit half, masking and XOR leave zero only when the exponent bits are all
        // ones, meaning infinity or NaN. Subtracting 1 from each half then sets that half's sign
        // bit. For example, an infinite x turns the high half into 0xFFFFFFFF, so the offset is
        // left out; finite values such as 10f and 20f leave both sign bits clear.
        String startText = ((l & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                ? Strings.concat("start=", AdSlot.format(l), ", ") : "";
        long l2 = this.end;
        String endText = ((l2 & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                ? Strings.concat("end=", AdSlot.format(l2), ", ") : "";
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", " + startText + endText + "tileMode=Clamp)";
    }
}
