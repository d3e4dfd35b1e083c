package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.CardColors
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

/**
 * A composition's coroutine scope as the code remembers it (rememberCoroutineScope inlined); it
 * passes the remember callbacks on, so that the scope ends with its composition. Every value is
 * a ScopeHandle.
 */
open class TaskScope(@JvmField val real: CoroutineScope) : CoroutineScope by real, RememberObserver {
    override fun onRemembered() {
        (real as? RememberObserver)?.onRemembered()
    }

    override fun onForgotten() {
        (real as? RememberObserver)?.onForgotten()
    }

    override fun onAbandoned() {
        (real as? RememberObserver)?.onAbandoned()
    }
}

class ScopeHandle(real: CoroutineScope) : TaskScope(real)

/** An activity-result launcher (rememberLauncherForActivityResult's). */
class ResultLauncher(@JvmField val real: ManagedActivityResultLauncher<Any?, Any?>) {
    fun launch(input: Any?) = real.launch(input)
}

/** A LazyColumn's state; every value is a LazyScrollState. */
open class LazyListState(@JvmField val real: androidx.compose.foundation.lazy.LazyListState) {
    fun canScrollBackward() = real.canScrollBackward
}
class LazyScrollState(real: androidx.compose.foundation.lazy.LazyListState) : LazyListState(real)

/** material3 CardColors and IconButtonColors, as the code holds them. */
class aw0(@JvmField val real: CardColors)
/** IconButtonColors as the code names them; every value is a qr3. */
open class SurfaceColorSet(@JvmField val real: IconButtonColors)
class qr3(real: IconButtonColors) : SurfaceColorSet(real)
