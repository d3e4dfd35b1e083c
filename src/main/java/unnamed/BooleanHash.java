package unnamed;

public final class BooleanHash {
    /** Adds a boolean's hash to a running data-class hash, then multiplies by the factor. */
    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
