/*
 * Value type pairing window bounds with a display density. It can be built from a RectBounds or
 * from a platform Rect, which is wrapped in a new RectBounds.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final RectBounds bounds;
    public final float density;

    public WindowMetrics(RectBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowMetrics(Rect bounds, float density) {
        RectBounds bounds2 = new RectBounds(bounds);
        this.bounds = bounds2;
        this.density = density;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class class2 = null;
        if (other != null) {
            class2 = other.getClass();
        }
        // Equality requires the exact WindowMetrics class, so null or any other type returns
        // false.
        if (!WindowMetrics.class.equals(class2)) {
            return false;
        }
        other.getClass();
        WindowMetrics that = (WindowMetrics) other;
        if (!Equality.areEqual(this.bounds, that.bounds)) {
            return false;
        }
        // Density is compared with ==, so two distinct instances with NaN density are never equal.
        return this.density == that.density;
    }

    @Override
    public final int hashCode() {
        RectBounds bounds = this.bounds;
        int i = bounds.hashCode() * 31;
        // The hash is bounds.hashCode() * 31 plus the density hash.
        return Float.hashCode(this.density) + i;
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
    }

}
