package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlin.coroutines.Continuation

/** A page the user swipes to selects its entry point, while swiping is on. */
class PagerScrollEffect(val pager: PagerModel, val swipeEnabled: Boolean, val onTabSelected: MutableValue,
                        completion: Continuation<*>?) : SuspendEffect(completion), Function2 {
    override suspend fun run(scope: CoroutineScope) {
        if (!swipeEnabled) return
        snapshotFlow { pager.real.settledPage }.drop(1).collect { page ->
            (onTabSelected.getValue() as Transform).invoke(EntryPoint.values()[page])
        }
    }
}
