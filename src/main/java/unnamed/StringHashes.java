package unnamed;

public final class StringHashes {
    /** Adds a value's hash to a running data-class hash, then multiplies by the factor. */
    public static int combine(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
