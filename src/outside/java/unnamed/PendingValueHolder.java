/*
 * Pairs a value with its owner as a ValueEntry; both fields are fixed at construction.
 */
package unnamed;

public final class PendingValueHolder implements ValueEntry {
    public final Object value;
    public final ValueOwner owner;
    public PendingValueHolder(Object value, ValueOwner owner) {
        this.value = value;
        this.owner = owner;
    }
}
