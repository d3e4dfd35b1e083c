package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The pager scrolls to the page of the selected entry point. */
class TabSelectionEffect(val selected: Boolean, val entryPoint: EntryPoint, val pager: PagerModel, val onTabSelected: MutableValue,
                         completion: Continuation<*>?) : SuspendEffect(completion), Function2 {
    override suspend fun run(scope: CoroutineScope) {
        if (pager.real.currentPage != entryPoint.pageIndex) pager.real.animateScrollToPage(entryPoint.pageIndex)
    }
}
