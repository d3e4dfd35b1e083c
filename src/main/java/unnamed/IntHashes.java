package unnamed;

public final class IntHashes {
    /** Adds an int's hash to a running data-class hash, then multiplies by the factor. */
    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
