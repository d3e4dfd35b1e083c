package unnamed;

/** A data class's hashCode, one field at a time: the hash so far with the field's hash added, times the multiplier. */
public final class HashUtils {
    public static int combine(int fieldHash, int hash, int multiplier) {
        return (hash + fieldHash) * multiplier;
    }
}
