/*
 * Factory lambda that ignores its scope argument and builds a new IndicationHandle from the stored
 * enabled value and indication on every call.
 */
package unnamed;

public final class StateTransform implements Transform {
    public final MutableValue $enabled;
    public final IndicationSource $indication;

    public StateTransform(MutableValue $enabled, IndicationSource $indication) {
        this.$enabled = $enabled;
        this.$indication = $indication;
    }

    @Override
    public final Object invoke(Object $this$indicationNodeFactory) {
        ScopeArg scope = (ScopeArg) $this$indicationNodeFactory;
        return new IndicationHandle(this.$enabled, this.$indication);
    }

}
