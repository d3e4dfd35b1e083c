package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/**
 * State factories (also under the names the other holders give them); the composable ones give a
 * remembered wrapper.
 */
public final class States {
    public static StateHolderImpl mutable(Object value) {
        return new StateHolderImpl(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    @SuppressWarnings("unchecked")
    static StateHolderImpl derived(Object calculation) {
        return new StateHolderImpl(SnapshotStateKt.derivedStateOf((Function0<Object>) calculation));
    }

    /** The wrapper of a state a composable bridge gives, remembered so that it stays the same instance. */
    static StateHolderImpl remembered(ComposeScope composer, State<?> state) {
        Object last = composer.real.rememberedValue();
        if (last instanceof StateHolderImpl && ((StateHolderImpl) last).real == state) return (StateHolderImpl) last;
        StateHolderImpl wrapper = new StateHolderImpl(state);
        composer.real.updateRememberedValue(wrapper);
        return wrapper;
    }

    public static StateHolderImpl rememberUpdated(Object value, ComposeScope composer) {
        return remembered(composer, SnapshotStateKt.rememberUpdatedState(value, composer.real, 0));
    }

    static StateHolderImpl collect(Object flow, ComposeScope composer) {
        State<?> state = SnapshotStateKt.collectAsState((StateFlow<?>) flow, EmptyCoroutineContext.INSTANCE, composer.real, 0, 0);
        return remembered(composer, state);
    }

    /**
     * rememberSaveable of a value or a state wrapper. A wrapper is saved as its value and restored
     * as a fresh wrapper of the init's own class holding the saved value; other values as they are.
     */
    @SuppressWarnings("unchecked")
    static Object saveable(Object[] inputs, Object init, ComposeScope composer) {
        Function0<Object> initial = (Function0<Object>) init;
        Saver<Object, Object> saver = SaverKt.Saver((scope, value) -> value instanceof AnimatedState ? ((AnimatedState) value).getValue() : value,
                saved -> {
                    Object fresh = initial.invoke();
                    if (!(fresh instanceof AnimatedState)) return saved;
                    ((AnimatedState) fresh).setValue(saved);
                    return fresh;
                });
        return RememberSaveableKt.rememberSaveable(inputs, saver, null, initial, composer.real, 0, 4);
    }
}
