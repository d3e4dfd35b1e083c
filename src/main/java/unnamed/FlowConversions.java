/*
 * Wraps a read-only StateFlow view of a MutableStateFlow in a ReadOnlyState. a() is another name
 * for asReadOnly.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** asStateFlow, and collectAsState of a StateFlow (see StateFactory). */
public final class FlowConversions extends StateFactory {
    @SuppressWarnings("unchecked")
    public static ReadOnlyState asReadOnly(MutableStateFlow<?> flow) {
        // The cast only widens the type argument to Object.
        return new ReadOnlyState(FlowKt.asStateFlow((MutableStateFlow<Object>) flow));
    }

    public static ReadOnlyState a(MutableStateFlow<?> flow) {
        return asReadOnly(flow);
    }
}
