/*
 * Holds one mutable int count and gives it value-based equality, hashing and text form.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    /**
     * Equality and hash follow the current count, so changing count after storing the object in a
     * hash-based collection changes where it belongs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return StringUtils2.wrap(this.count, "DeltaCounter(count=", ")");
    }
}
