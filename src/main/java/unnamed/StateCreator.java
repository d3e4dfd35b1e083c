/*
 * Static aliases onto States; rememberUpdated here hides StateFactory's method of the same
 * signature, yet both reach States.rememberUpdated and behave alike.
 */
package unnamed;

/** The state factories under another name (see StateFactory). */
public final class StateCreator extends StateFactory {
    public static StateHolderImpl mutable(Object value) {
        return States.mutable(value);
    }

    public static StateHolderImpl rememberUpdated(Object value, ComposeScope composer) {
        return States.rememberUpdated(value, composer);
    }

    public static StateHolderImpl rememberUpdatedState(Object value, ComposeScope composer) {
        return States.rememberUpdated(value, composer);
    }
}
