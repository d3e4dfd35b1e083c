package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LaunchedEffect, DisposableEffect and the composition's coroutine scope as the decompiled code
 * calls them (also SideEffects). An effect block is the code's own suspend lambda, a
 * Function2 of the scope and the continuation; a disposable one a Function1 of the scope.
 */
@SuppressWarnings("unchecked")
public class Effects {
    static Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> block(Object block) {
        return (Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>) block;
    }

    static Function1<DisposableEffectScope, DisposableEffectResult> disposable(Object effect) {
        return (Function1<DisposableEffectScope, DisposableEffectResult>) effect;
    }

    public static void launchedEffect(Object block, ComposeScope composer, Object key) {
        EffectsKt.LaunchedEffect(key, block(block), composer.real, 0);
    }

    public static void launchedEffect2(Object key1, Object key2, Object block, ComposeScope composer) {
        EffectsKt.LaunchedEffect(key1, key2, block(block), composer.real, 0);
    }

    public static void launchedEffectPair(Object key1, Object key2, Object block, ComposeScope composer) {
        launchedEffect2(key1, key2, block, composer);
    }

    public static void launched(Object key1, Object key2, Object block, ComposeScope composer) {
        launchedEffect2(key1, key2, block, composer);
    }

    public static void launchedEffect3(Object key1, Object key2, Object key3, Object block, ComposeScope composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block(block), composer.real, 0);
    }

    public static void disposableEffect(Object key, Object effect, ComposeScope composer) {
        EffectsKt.DisposableEffect(key, disposable(effect), composer.real, 0);
    }

    /** The composition's coroutine scope, which the code then remembers. */
    public static ScopeHandle createScope(ComposeScope composer) {
        return new ScopeHandle(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.real));
    }

    public static ScopeHandle rememberTaskScope(ComposeScope composer) {
        return createScope(composer);
    }
}
