/*
 * Obtains a lifecycle owner and hands it, the event and the callback to the Compose lifecycle
 * library's LifecycleEventEffect.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** LifecycleEventEffect(event, lifecycleOwner, onEvent); the owner defaults to the composition's. */
public final class LifecycleEffects {
    @SuppressWarnings("unchecked")
    public static void onEvent(LifecycleEvent event, LifecycleOwner owner, Object onEvent, ComposeScope composer, int changed) {
        // A null owner falls back to the LocalLifecycleOwner read through the composer, so callers
        // may omit it.
        LifecycleOwner current = owner != null ? owner : (LifecycleOwner) composer.real.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        // The callback is passed through LibraryCompose.action and cast to a no-argument function,
        // and 0 goes in both trailing integer arguments.
        LifecycleEffectKt.LifecycleEventEffect(event.real, current, (kotlin.jvm.functions.Function0<kotlin.Unit>) LibraryCompose.action(onEvent),
                composer.real, 0, 0);
    }
}
