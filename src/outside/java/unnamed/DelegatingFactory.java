/*
 * Ignores the constraints, layout direction and measure context, and returns a new
 * ForwardingSource around the stored path data on each call.
 */
package unnamed;

public final class DelegatingFactory implements ShapeFactory {
    public final PathData source;

    public DelegatingFactory(PathData source) {
        this.source = source;
    }

    @Override
    public final ComposeLayoutHelper create(long constraints, LayoutDir layoutDirection, MeasureContext childCount) {
        return new ForwardingSource(this.source);
    }
}
