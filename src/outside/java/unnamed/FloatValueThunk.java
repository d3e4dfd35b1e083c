/*
 * Defers a scaling step: each invoke passes the stored float to the owner's scale method and
 * returns that result.
 */
package unnamed;

public final class FloatValueThunk implements ValueSupplier {
    public final float value;
    public final DensityScale owner;
    public FloatValueThunk(float value, DensityScale owner) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return owner.scale(value);
    }
}
