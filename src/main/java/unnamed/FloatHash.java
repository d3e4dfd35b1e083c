package unnamed;

public abstract class FloatHash {
    /**
     * One step of a data-class hash: adds the hash of value, then multiplies.
     */
    public static int mix(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
