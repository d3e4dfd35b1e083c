/*
 * Supplier whose get returns a boxed false Boolean on every call.
 */
package unnamed;

public final class FalseSupplier implements Supplier {
    @Override
    public final Object get() {
        return Boolean.valueOf(Boolean.FALSE);
    }
}
