/*
 * Wraps a long and names it: 0 gives Unspecified, two further fixed values each map to their own
 * string, and any other value gives Invalid.
 */
package unnamed;

public final class PackedUnit {
    public final long packedValue;

    public PackedUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash both depend only on packedValue.
        if (obj instanceof PackedUnit) {
            return this.packedValue == ((PackedUnit) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return unitName(this.packedValue);
    }

    public static final boolean unitsEqual(long first, long second) {
        return first == second;
    }

    public static String unitName(long value) {
        // Checks run in order, so 0 yields Unspecified and a value such as 5 falls through to
        // Invalid.
        return unitsEqual(value, 0L) ? "Unspecified" : unitsEqual(value, 4294967296L) ? "" : unitsEqual(value, 8589934592L) ? "" : "Invalid";
    }
}
