/*
 * Wraps a new kotlinx MutableStateFlow holding the given value in a MutableLongState; a and of
 * just delegate to create.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/** MutableStateFlow with an initial value. */
public final class MutableFlows {
    public static MutableLongState create(Object value) {
        return new MutableLongState(StateFlowKt.MutableStateFlow(value));
    }

    public static MutableLongState a(Object value) {
        return create(value);
    }

    public static MutableLongState of(Object value) {
        return create(value);
    }
}
