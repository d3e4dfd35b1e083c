/*
 * Wraps a single int as a value type whose equality and hash depend only on that int, and whose
 * text form puts the int inside a fixed label.
 */
package unnamed;

public final class PointerAxisValue {
    public final int value;

    public PointerAxisValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PointerAxisValue) {
            if (this.value == ((PointerAxisValue) other).value) return true;
            else return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int v = this.value;
        // Two instances that hold the same int always compare equal and hash the same, because
        // both methods use only that field.
        return StringUtils2.wrap(v, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
    }
}
