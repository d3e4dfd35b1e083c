/*
 * ValueProvider whose result depends on kind. Kind 0 returns the length of a SizeHolder's bounds
 * as a Float. Any other kind returns a StateCell's current value cast to LayoutNodeCoords.
 */
package unnamed;

public final class ValueSupplier implements ValueProvider {
    public final int kind;
    public final Object source;

    public ValueSupplier(int kind, Object object) {
        this.kind = kind;
        this.source = object;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SizeHolder sizeHolder = (SizeHolder) this.source;
                // For example, bounds from 10 to 35 give 25.0f. An end before the start gives a
                // negative value.
                return Float.valueOf((float) (sizeHolder.bounds.end() - sizeHolder.bounds.start()));
            default:
                return (LayoutNodeCoords) ((StateCell) this.source).getValue();
        }
    }
}
