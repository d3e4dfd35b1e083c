/*
 * Two names for one call: both pass the calculation to States.derived and return its state.
 */
package unnamed;

/** derivedStateOf of a calculation (a Function0). */
public final class DerivedStates {
    public static StateHolderImpl derive(Object calculation) {
        return States.derived(calculation);
    }

    public static StateHolderImpl derivedOf(Object calculation) {
        return States.derived(calculation);
    }
}
