/*
 * Composable helper that remembers a derived state of the source values, binds it to a SlotBinding
 * kept current by a side effect, and gives the mapper a supplier reading the binding's owner. The
 * Clip the mapper returns is the result. The derived state and binding are made once. The effect
 * is remade when the binding instance changes, and the supplier when the owner changes.
 */
package unnamed;

public final class CachedValueContent implements ThreeArgFunction {
    public final ValueSupplier source;
    public final Transform mapper;
    public CachedValueContent(ValueSupplier supplier, Transform transform) {
        this.source = supplier;
        this.mapper = transform;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Clip it = (Clip) arg1;
        ComposeScope composer = (ComposeScope) arg2;
        ((Integer) arg3).getClass();
        // The group opened here is closed by endGroup just before returning. The four
        // rememberedValue reads inside it happen in a fixed order, so each one pairs with the same
        // remembered slot on every pass.
        composer.startReplaceableGroup(759876635);
        Object rememberedState = composer.rememberedValue();
        Object empty = ComposerDefaults.EMPTY;
        if (rememberedState == empty) {
            // Built from source on the first pass only; later passes reuse it.
            rememberedState = DerivedStates.derivedStateOf(source);
            composer.updateRemembered(rememberedState);
        }
        StateHolder state = (StateHolder) rememberedState;
        Object rememberedBinding = composer.rememberedValue();
        if (rememberedBinding == empty) {
            // The binding starts from the state's value at creation time, with the default
            // converter and a threshold slot built from the default id.
            AdSlot initial = (AdSlot) state.getValue();
            long initialId = initial.id;
            SlotConverter converter = SlotDefaults.slot;
            long thresholdId = SlotDefaults.id;
            AdSlot threshold = new AdSlot(thresholdId);
            rememberedBinding = new SlotBinding(initial, converter, threshold, 8);
            composer.updateRemembered(rememberedBinding);
        }
        SlotBinding binding = (SlotBinding) rememberedBinding;
        boolean bindingChanged = composer.changedInstance(binding);
        Object rememberedEffect = composer.rememberedValue();
        if (bindingChanged || rememberedEffect == empty) {
            rememberedEffect = new BindingEffect(state, binding, null, 1);
            composer.updateRemembered(rememberedEffect);
        }
        SideEffects.run((TwoArgFunction) rememberedEffect, composer, UnitValue.INSTANCE);
        SlotOwner owner = binding.owner;
        boolean ownerChanged = composer.changed(owner);
        Object rememberedSupplier = composer.rememberedValue();
        if (ownerChanged || rememberedSupplier == empty) {
            rememberedSupplier = new OwnerSupplier(owner);
            composer.updateRemembered(rememberedSupplier);
        }
        ValueSupplier supplier = (ValueSupplier) rememberedSupplier;
        // The mapper gets the supplier rather than a value already read; its result is cast to
        // Clip and returned.
        Clip clip = (Clip) mapper.invoke(supplier);
        composer.endGroup(false);
        return clip;
    }
}
