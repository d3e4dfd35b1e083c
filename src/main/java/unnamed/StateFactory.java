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

    public static StateHolderImpl collect(Object flow, ComposeScope composer) {
        return States.collect(flow, composer);
    }

    public static StateHolderImpl collectAsState(Object flow, ComposeScope composer) {
        return States.collect(flow, composer);
    }
}
