/*
 * Shared supplier whose get returns a new ColorAlpha built from ColorAlpha.DEFAULT on every call.
 */
package unnamed;

public final class DefaultSizeSupplier implements Supplier {
    public static final DefaultSizeSupplier INSTANCE = new DefaultSizeSupplier();

    @Override
    public final Object get() {
        long value = ColorAlpha.DEFAULT;
        return new ColorAlpha(value);
    }
}
