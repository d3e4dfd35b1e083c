/*
 * Captures the arguments of a composable call so that the two-argument invoke can run
 * ContentComposables.render again with the same values. The first argument is cast to the compose
 * scope that render receives, and the second is unboxed as a number.
 */
package unnamed;

public final class ComposableInvoker extends LambdaBase implements BiTransform {
    public final MutableHolder $color;
    public final Transform $indication;
    public final Clip $interactionSource;
    public final ShapeSpec $shape;
    public final BorderSpec $border;
    public final BiTransform $content;
    public final CoroutineScopeHolder $modifier;
    public final int $$changed;

    public ComposableInvoker(MutableHolder color, Transform indication, Clip interactionSource, ShapeSpec shape, BorderSpec border, BiTransform content, CoroutineScopeHolder modifier, int changed) {
        super(2);
        this.$color = color;
        this.$indication = indication;
        this.$interactionSource = interactionSource;
        this.$shape = shape;
        this.$border = border;
        this.$content = content;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope)obj;
        ((Number)obj2).intValue();
        // The stored changed flags are ORed with 1 before BitMask.normalize, so the low bit is
        // always set on this call; for example, changed 6 is passed as normalize(7).
        ContentComposables.render(this.$color, this.$indication, this.$interactionSource, this.$shape, this.$border, this.$content, this.$modifier, composeScope, BitMask.normalize(this.$$changed | 1));
        return UnitValue.INSTANCE;
    }
}
