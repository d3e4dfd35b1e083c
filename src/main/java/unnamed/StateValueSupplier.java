/*
 * Adapts a MutableHolder to ValueProvider. Each get call reads the holder again instead of caching
 * a value.
 */
package unnamed;

public final class StateValueSupplier implements ValueProvider {
    public final MutableHolder source;

    public StateValueSupplier(MutableHolder holder) {
        this.source = holder;
    }

    @Override
    public final Object get() {
        return this.source.read();
    }
}
