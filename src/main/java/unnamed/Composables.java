/*
 * Forwards a few composition helpers to their real implementations: node property updates go to
 * NodeUpdater, remembered lambdas to ComposableBlock, and composition-local providing to the
 * Compose runtime.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Updater.set, rememberComposableLambda and CompositionLocalProvider under another name. */
public final class Composables {
    public static void set(MeasurePolicySetter setter, ComposeScope composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /**
     * Does nothing, since the composer wrapper already refreshes its key hash after each group
     * call.
     */
    public static void updateKeyHash(ComposeScope composer) {
    }

    public static h91 composableLambda(int key, Object block, ComposeScope composer) {
        return ComposableBlock.remember(key, block, composer);
    }

    @SuppressWarnings("unchecked")
    public static void provide(ProvidedValue[] values, ComposableBlock content, ComposeScope composer, int changed) {
        // Each project ProvidedValue is unwrapped to its library value, in the same order, before
        // the runtime provides them around the content.
        androidx.compose.runtime.ProvidedValue<?>[] real = new androidx.compose.runtime.ProvidedValue<?>[values.length];
        for (int i = 0; i < values.length; i++) real[i] = values[i].real;
        CompositionLocalKt.CompositionLocalProvider(real, (Function2<androidx.compose.runtime.Composer, Integer, Unit>) (Function2<?, ?, ?>) content.real, composer.real, 0);
    }
}
