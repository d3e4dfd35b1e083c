package unnamed;

import android.view.View;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The composable lambda under another name (see ComposableBlock); the code also holds a
 * composition's coroutine scope under this name, so it is a CoroutineScope too, and finds an
 * owner's scopes through it.
 */
public class CoroutineScopeHolder extends ComposeBlock implements CoroutineScope {
    final CoroutineScope scope;

    CoroutineScopeHolder(ComposableLambda real) {
        super(real);
        scope = null;
    }

    public CoroutineScopeHolder(int key, boolean tracked, Object block) {
        super(key, tracked, block);
        scope = null;
    }

    CoroutineScopeHolder(CoroutineScope scope) {
        super(null);
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static SavedStateRegistryOwner findSavedStateRegistryOwner(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
