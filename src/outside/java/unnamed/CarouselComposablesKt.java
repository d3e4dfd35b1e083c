/*
 * Creates carousel state and scope objects that are remembered across composition passes in
 * composer slots. rememberCarouselState reads three slots in a fixed order: the state itself, a
 * padding updater and a state binder. It rebuilds the updater or binder only when their inputs
 * change, so the slot order must stay the same on every pass.
 */
package unnamed;

public abstract class CarouselComposablesKt {
    public static final CarouselState rememberCarouselState(CarouselScope state, float beforeContentPadding, float afterContentPadding, PositionComparator itemPositionComparator, String key, ComposeScope composer, int changed, int changed1) {
        Float before = beforeContentPadding;
        Float after = afterContentPadding;
        // Shift the caller's change flags into the layout used below.
        int changed1State = (changed & 0x3fe) | 0x8000 | ((changed << 3) & 0x70000);
        Object value = composer.readSlot();
        EmptyMarker emptyState = ComposerDefaults.EMPTY;
        // The state object is created only on the first pass, while the slot is empty; later
        // passes reuse it even if the padding arguments differ.
        if (value == emptyState) {
            value = new CarouselState(state, before, after, itemPositionComparator);
            composer.writeSlot(value);
        }
        CarouselState carouselState = (CarouselState) value;
        // Each padding group is true when the flag bits mark its value as changed, for example
        // (changed1State & 0x30) == 32 for the before padding, or else when hasChanged sees a new
        // value. The non-short-circuit | evaluates every group even after an earlier one is true.
        boolean invalidatePadding = ((((changed1State & 0x70) ^ 0x30) > 32 && composer.hasChanged(before)) || (changed1State & 0x30) == 32)
                | ((((changed1State & 0x380) ^ 0x180) > 256 && composer.hasChanged(after)) || (changed1State & 0x180) == 256)
                | composer.hasChanged(itemPositionComparator);
        Object updaterValue = composer.readSlot();
        if (invalidatePadding || updaterValue == emptyState) {
            updaterValue = new PaddingUpdater(before, carouselState, after, itemPositionComparator);
            composer.writeSlot(updaterValue);
        }
        // The updater is handed to the effect runner on every pass, whether it was rebuilt or
        // reused.
        EffectRunner.schedule((ValueSupplier) updaterValue, composer);
        boolean stateChanged = composer.hasChanged(state);
        Object consumerValue = composer.readSlot();
        // The binder is replaced only when the scope argument changes, so it always refers to the
        // current scope.
        if (stateChanged || consumerValue == emptyState) {
            consumerValue = new StateBinder(0, state, carouselState);
            composer.writeSlot(consumerValue);
        }
        EffectRunner.register(carouselState, (Transform) consumerValue, composer);
        return carouselState;
    }

    public static final CarouselScope rememberCarouselScope(String key, ComposeScope composer, int changed) {
        Object value = composer.readSlot();
        if (value == ComposerDefaults.EMPTY) {
            value = new CarouselScope();
            composer.writeSlot(value);
        }
        CarouselScope carouselScope = (CarouselScope) value;
        // start runs on every call, while the scope object is created only once.
        carouselScope.start(0, composer);
        return carouselScope;
    }
}
