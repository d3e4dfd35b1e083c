/*
 * Returns the holder's current state value, reading it fresh on each invoke rather than caching
 * it.
 */
package unnamed;

public final class StateValueProvider implements Supplier {
    public final MutableHolder holder;

    public StateValueProvider(MutableHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return this.holder.state.getValue();
    }
}
