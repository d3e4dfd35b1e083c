/*
 * Fill style backed by a brush and an alpha; its color always reports the unspecified value, so
 * painting relies on the brush returned by brush().
 */
package unnamed;

public final class BrushStyle implements FillStyle {
    public final BrushValue value;
    public final float alpha;

    public BrushStyle(BrushValue value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final long color() {
        // The stability value is read but not used; the result is always ColorAlpha.UNSPECIFIED.
        int stability = ColorAlpha.STABILITY;
        return ColorAlpha.UNSPECIFIED;
    }

    @Override
    public final BrushSource brush() {
        return this.value;
    }

    @Override
    public final float alpha() {
        return this.alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean z3 = false;
        if (!(other instanceof BrushStyle)) {
            return false;
        }
        BrushStyle that = (BrushStyle) other;
        if (!this.value.equals(that.value)) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN alphas count as equal and 0.0 differs
        // from -0.0, matching Float.hashCode.
        if (Float.compare(this.alpha, that.alpha) == 0) {
            z3 = true;
        }
        return z3;
    }

    @Override
    public final int hashCode() {
        // The hash is value.hashCode() * 31 plus the alpha hash, using the same fields as equals.
        int i = this.value.hashCode() * 31;
        return Float.hashCode(this.alpha) + i;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ")";
    }

}
