/*
 * Supplies the source entry's current value, boxed through Boxing.wrap and read again on every get
 * call.
 */
package unnamed;

public final class ValueSupplier2 implements Supplier {
    public final LocationEntry2 source;

    public ValueSupplier2(LocationEntry2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return Boxing.wrap(source.entry.value);
    }
}
