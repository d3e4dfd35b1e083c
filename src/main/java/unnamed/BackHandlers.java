/*
 * Connects the code's back-press calls to activity-compose's BackHandler by wrapping the
 * one-argument onBack in the library's no-argument callback.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** activity-compose BackHandler(enabled, onBack); the code's onBack is a one-argument function, given Unit. */
public final class BackHandlers {
    @SuppressWarnings("unchecked")
    public static void backHandler(boolean enabled, Object unused, Object onBack, ComposeScope composer, int changed) {
        // The cast runs inside the lambda, so an onBack that is not a Function1 fails only when
        // back is pressed.
        BackHandlerKt.BackHandler(enabled, () -> {
            ((Function1<Object, Object>) onBack).invoke(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, composer.real, 0, 0);
    }

    /**
     * handle forwards every argument to backHandler unchanged.
     */
    public static void handle(boolean enabled, Object unused, Object onBack, ComposeScope composer, int changed) {
        backHandler(enabled, unused, onBack, composer, changed);
    }
}
