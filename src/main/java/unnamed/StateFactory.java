/*
 * Static entry points that hand every call to States, so each returns a StateHolderImpl. Plain
 * factories build state with structural equality. The composable ones wrap a bridged state through
 * States.remembered.
 */
package unnamed;

/** State factories under the names the decompiled code uses (see States). */
public class StateFactory {
    public static StateHolderImpl mutableStateOf(Object value) {
        return States.mutable(value);
    }

    public static StateHolderImpl mutableValueOf(Object value) {
        return States.mutable(value);
    }

    public static StateHolderImpl rememberUpdated(Object value, ComposeScope composer) {
        return States.rememberUpdated(value, composer);
    }

    /**
     * flow must be a StateFlow; States.collect casts it and throws ClassCastException otherwise.
     */
    public static StateHolderImpl collect(Object flow, ComposeScope composer) {
        return States.collect(flow, composer);
    }

    /** collectAsStateWithLifecycle(initialValue, lifecycle, minActiveState, context). */
    @SuppressWarnings("unchecked")
    public static StateHolderImpl collectWithLifecycle(Object flow, Object initial, LibraryConfig lifecycle, androidx.lifecycle.Lifecycle.State minActiveState,
            kotlin.coroutines.CoroutineContext context, ComposeScope composer, int changed) {
        // Collection runs only while the lifecycle is at least minActiveState. remembered keeps
        // one wrapper while the underlying State is the same, and both changed masks are 0.
        return States.remembered(composer, androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle((kotlinx.coroutines.flow.Flow<Object>) flow,
                initial, lifecycle.real, minActiveState, context, composer.real, 0, 0));
    }

    public static StateHolderImpl collectAsState(Object flow, ComposeScope composer) {
        return States.collect(flow, composer);
    }
}
