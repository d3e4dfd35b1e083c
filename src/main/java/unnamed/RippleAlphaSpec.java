/*
 * Value type whose instances all compare equal to each other and share a single fixed hash and
 * text.
 */
package unnamed;

public final class RippleAlphaSpec {

    public RippleAlphaSpec() {
    }

    @Override
    public final boolean equals(Object other) {
        // Equality rests only on the type, because the class holds no fields.
        if (this == other) {
            return true;
        } else {
            return other instanceof RippleAlphaSpec ? true : false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is folded from the constant alpha values with multiplier 31, so every instance
        // gets the same result.
        int partial = FloatHash.mix(0.08F, FloatHash.mix(0.1F, Float.hashCode(0.16F) * 31, 31), 31);
        return Float.hashCode(0.1F) + partial;
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
