/*
 * Content lambda that captures visibility, a state holder, a modifier and colours. On each pass
 * that must run, it renders RecorderContent with them; otherwise it skips its group.
 */
package unnamed;

public final class RecorderContentLambda implements TwoArgFunction {
    public final boolean isVisible;
    public final RecorderStateHolder state;
    public final RecorderModifier modifier;
    public final RecorderColors colors;

    public RecorderContentLambda(boolean isVisible, RecorderStateHolder state, RecorderModifier modifier, RecorderColors colors) {
        this.isVisible = isVisible;
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposeScope composer = (ComposeScope) arg1;
        int flags = ((Number) arg2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Besides the captured values, every call passes null, two 0f values and the same
            // fixed integer arguments.
            RecorderContent.INSTANCE.render(RecorderContentLambda.this.isVisible, RecorderContentLambda.this.state, null, RecorderContentLambda.this.modifier, RecorderContentLambda.this.colors, 0.0F, 0.0F, composer, 100663296, 200);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
