/*
 * Holds a static formatter slot and two helpers: an index range check, and a formatter that rounds
 * a float to one decimal place.
 */
package unnamed;

public abstract class NumberUtilsKt {
    public static ft3 formatter;

    /**
     * Reports through it5.a when the range falls outside 0..size, and through ws7.a when fromIndex
     * exceeds toIndex. An empty range with equal indices passes.
     */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        // Bounds are checked first, so fromIndex -1 with toIndex 5 is reported as out of bounds
        // rather than as reversed.
        if (fromIndex < 0 || toIndex > size) {
            it5.a(size, kt5.a("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: "));
            return;
        }
        if (fromIndex <= toIndex) {
            return;
        }
        ws7.a(vd1.a(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
    }

    public static final String formatFloat(float f) {
        // NaN and the infinities return fixed strings before any scaling or flooring.
        if (Float.isNaN(f)) return "NaN";
        if (Float.isInfinite(f)) return f < 0.0f ? "-Infinity" : "Infinity";
        // decimals is always 1; 2.25 scales to 22.5, rounds up to 23 and returns 2.3, while -2.25
        // floors to -23 and rounds up to -22, giving -2.2.
        int decimals = Math.max(1, 0);
        float scale = (float) Math.pow(10.0d, decimals);
        float scaled = f * scale;
        int intPart = (int) Math.floor(scaled);
        float roundedValue = (scaled - intPart >= 0.5f ? intPart + 1 : intPart) / scale;
        // decimals is 1, so the float's string form is returned; for example, 2.96 gives 3.0.
        return decimals > 0 ? String.valueOf(roundedValue) : String.valueOf((int) roundedValue);
    }
}
