/*
 * Routes the rememberSaveable calls: the overloads without a saver go to States.saveable, and the
 * one with a saver calls Compose directly.
 */
package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/** rememberSaveable (see States.saveable); with a saver of the code's own, that saver. */
public class SaveableState {
    /**
     * changed is ignored, so this behaves as rememberSaveableKeyed does.
     */
    public static Object rememberSaveable(Object[] inputs, Object init, ComposeScope composer, int changed) {
        return States.saveable(inputs, init, composer);
    }

    public static Object rememberSaveableKeyed(Object[] inputs, Object init, ComposeScope composer) {
        return States.saveable(inputs, init, composer);
    }

    @SuppressWarnings("unchecked")
    public static Object rememberSaveable(Object[] inputs, Object saver, Object init, ComposeScope composer, int changed) {
        // The last argument, 4, asks for the key's default, so the null given is not used as a key
        // and Compose derives one itself.
        return RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, ?>) saver, null, (Function0<Object>) init, composer.real, 0, 4);
    }
}
