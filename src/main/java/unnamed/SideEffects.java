/*
 * Static forwarders onto Compose's effect APIs under the names callers use. One-key and
 * array-keyed LaunchedEffect go straight to EffectsKt. The two-key, three-key, produce and window
 * variants defer to the inherited Effects helpers. effect runs SideEffect. Every direct call here
 * passes 0 as the changed mask.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The effects under another name (see Effects); effect is SideEffect. */
@SuppressWarnings("unchecked")
public final class SideEffects extends Effects {
    public static void launchedEffect(Object key, Object block, ComposeScope composer) {
        // LaunchedEffect cancels and relaunches the block whenever key changes between
        // compositions; the untyped block first goes through the inherited block helper.
        EffectsKt.LaunchedEffect(key, block(block), composer.real, 0);
    }

    public static void launchedEffect(Object[] keys, Object block, ComposeScope composer) {
        // With an array, a change in any one element restarts the effect.
        EffectsKt.LaunchedEffect(keys, block(block), composer.real, 0);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, ComposeScope composer) {
        launchedEffect2(key1, key2, block, composer);
    }

    public static void launchedEffect(Object key1, Object key2, Object key3, Object block, ComposeScope composer) {
        launchedEffect3(key1, key2, key3, block, composer);
    }

    public static void launchedEffectKeys(Object[] keys, Object block, ComposeScope composer) {
        launchedEffect(keys, block, composer);
    }

    public static void launchedEffectTwoKeys(Object key1, Object key2, Object block, ComposeScope composer) {
        launchedEffect2(key1, key2, block, composer);
    }

    public static void effectWith(Object key1, Object key2, Object block, ComposeScope composer) {
        launchedEffect2(key1, key2, block, composer);
    }

    public static void produceEffect(Object block, ComposeScope composer, Object key) {
        launchedEffect(block, composer, key);
    }

    public static void windowEffect(Object key, Object effect, ComposeScope composer) {
        disposableEffect(key, effect, composer);
    }

    public static void effect(Object effect, ComposeScope composer) {
        // The cast throws ClassCastException unless effect is a Function0; SideEffect runs it
        // after each successful composition.
        EffectsKt.SideEffect((Function0<Unit>) effect, composer.real, 0);
    }
}
