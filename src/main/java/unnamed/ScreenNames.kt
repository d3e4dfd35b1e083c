package unnamed

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope

// The Compose names only the main screen's content (RecorderScreenKt) uses: its view models as
// viewModel() gets them, its remembered states and scope, the window insets and the scaffold.

object ViewModelOwnerLocal {
    @JvmStatic fun current(composer: ComposeScope): ViewModelStoreOwner? = composed(composer) { LocalViewModelStoreOwner.current }
}

object ReflectionHelper {
    @JvmStatic fun getKotlinClass(type: Class<*>) = type.kotlin
}

object RememberStatesKt {
    @JvmStatic fun rememberState(inputs: Array<Any?>, init: Any, composer: ComposeScope, changed: Int) =
        SaveableState.rememberSaveable(inputs, init, composer, changed)

    @JvmStatic fun rememberStateWithSaver(inputs: Array<Any?>, saver: Any, init: Any, composer: ComposeScope, changed: Int) =
        SaveableState.rememberSaveable(inputs, saver, init, composer, changed)
}

object StateHolderFactory {
    @JvmStatic fun observeAsState(flow: Any, composer: ComposeScope) = StateFactory.collectAsState(flow, composer)
}

object ProducedStates {
    /** produceState(initial) with the code's producer block (its scope is the ProduceStateScope). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun produce(initial: Any?, block: SuspendBlock, composer: ComposeScope) =
        StateHolderImpl(composed(composer) { produceState(initial) { (block as suspend (Any?) -> Unit)(this) } })
}

/** The composition's coroutine scope. */
class CoroutineScopeHandle(real: CoroutineScope) : TaskScope(real)

object ScopeFactory {
    @JvmStatic fun rememberScope(composer: ComposeScope) = CoroutineScopeHandle(composed(composer) { rememberCoroutineScope() })
}

object ActivityLocals {
    @JvmField val localActivity = LocalKey(LocalActivity) { it }
}

/** The insets a screen keeps clear of: the system bars', or the navigation and status bars' together. */
class ScreenInsets(@JvmField val real: WindowInsets) {
    constructor(navigation: InsetsValue, status: InsetsValue) : this(navigation.real.union(status.real))
}

object ScreenScaffold {
    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
     * containerColor, contentColor, contentWindowInsets, content): the code gives the snackbar host,
     * the insets and the content; the colours given as 0 are the theme's.
     */
    @JvmStatic fun Content(modifier: Clip?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int,
                           containerColor: Long, contentColor: Long, insets: ScreenInsets, content: Any, composer: ComposeScope, changed: Int) =
        compose(composer) {
            Scaffold(modifier?.real ?: Modifier, snackbarHost = slotOf(snackbarHost) ?: {},
                contentWindowInsets = insets.real) { padding ->
                (content as ComposableBlock).invoke(PaddingValues(padding), ComposeScope.wrap(androidx.compose.runtime.currentComposer), 0)
            }
        }
}
