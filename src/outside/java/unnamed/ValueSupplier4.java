/*
 * Supplier that calls source.f() on each invocation instead of keeping a value from construction.
 */
package unnamed;

public final class ValueSupplier4 implements pg3 {
    public final MutableHolder source;

    public ValueSupplier4(MutableHolder source) {
        this.source = source;
    }

    @Override
    public final Object a() {
        return source.f();
    }
}
