/*
 * Callback that acts only when the state reports f and holds a non-null selected value. It then
 * clears the flag state, calls the reset callback with null, and finally passes the value to the
 * value callback.
 */
package unnamed;

public final class ResetOnDismiss implements pg3 {
    public final Transform onReset;
    public final Transform onValue;
    public final fu5 state;
    public final fu5 flag;

    public ResetOnDismiss(Transform cancelCallback, Transform loadCallback, fu5 adLoadState, fu5 loadFlag) {
        this.onReset = cancelCallback;
        this.onValue = loadCallback;
        this.state = adLoadState;
        this.flag = loadFlag;
    }

    @Override
    public final Object a() {
        var value = ((AdLoadState) state.getValue()).a;
        Integer selectedValue = null;
        if (value != null) {
            selectedValue = value.c;
        }

        // Both conditions must hold, or nothing changes. The flag is set false, and onReset runs,
        // before onValue receives the value.
        if (((AdLoadState) state.getValue()).f && selectedValue != null) {
            flag.setValue(false);
            onReset.invoke(null);
            onValue.invoke(selectedValue);
        }

        return x9a.a;
    }
}
