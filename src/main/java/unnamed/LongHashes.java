package unnamed;

public final class LongHashes {
    /** Adds a value's hash to a running data-class hash, then multiplies by the factor. */
    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
