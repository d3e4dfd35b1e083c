package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The pager's banner collapses while the page asks it to (collapseWithBanner). */
class BannerCollapseEffect(val collapse: Boolean, val collapsed: MutableValue, completion: Continuation<*>?) : SuspendEffect(completion), Function2 {
    override suspend fun run(scope: CoroutineScope) {
        collapsed.setValue(collapse)
    }
}
