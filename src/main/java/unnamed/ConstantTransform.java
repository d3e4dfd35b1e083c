package unnamed;

/** A transform that ignores its argument and returns a fixed value. */
public final class ConstantTransform implements Transform {
    public final Object value;

    public ConstantTransform(Object value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object argument) {
        return value;
    }
}
