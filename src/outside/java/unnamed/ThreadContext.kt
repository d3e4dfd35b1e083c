/*
 * Helpers for coroutine context elements that save and restore per-thread state, plus a painting
 * composable, a float packer and a runner that ends quietly on a drag signal. updateThreadState
 * returns an old-state value, and restoreThreadState must be given that same value once the code
 * using the context has finished.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope

/**
 * Marks a context in which there was nothing to update, so restoring does nothing.
 */
val NoThreadElements = NoInstances(1, "NO_THREAD_ELEMENTS")
val threadCountKey = ThreadCountKey()
val threadStateKey = ThreadStateKey()
val threadStateUpdater = ThreadStateUpdater()

@Composable
fun ProvideContent(
    modifier: Modifier,
    content: (PaintScope) -> Unit
) {
    BlankBox(modifier.paintWith(content))
}

private inline val Float.prim get() = java.lang.Float.floatToRawIntBits(this).toLong()

/**
 * The upper 32 bits hold the raw float bits, bit 0 holds lowRes and bit 1 holds overdraw; the sign
 * extension from toLong is shifted out. For example, 1.0f with both flags gives
 * 0x3F80000000000003.
 */
fun packFloatAndFlags(aspectRatio: Float, lowRes: Boolean, overdraw: Boolean): Long =
    (aspectRatio.prim shl Int.SIZE_BITS) or
            (if (lowRes) 1L else 0L) or (if (overdraw) 2L else 0L)

suspend fun <I> runCatchingCancel(
    inputs: () -> I,
    block: suspend (I) -> Unit
) {
    try {
        // inputs() runs inside the new scope; only the drag-finished signal is swallowed, and
        // every other exception still propagates.
        coroutineScope {
            block(inputs())
        }
    } catch (signal: AnchoredDragFinishedSignal) {
        // the signal only ends the scope
    }
}

fun restoreThreadState(context: CoroutineContext, oldState: Any?) {
    if (oldState === NoThreadElements) return
    if (oldState !is ThreadSnapshot) {
        // A non-snapshot value comes from a single element, so that element is found again in the
        // context and restored.
        val element = context.fold(null, threadStateKey) as ThreadElement
        element.restore(oldState)
        return
    }
    // restore in reverse order of the update
    val elements = oldState.elements
    for (i in elements.size - 1 downTo 0) {
        elements[i]!!.restore(oldState.values[i])
    }
}

fun getThreadCount(context: CoroutineContext): Any {
    // Folds the context from 0, giving a count or a single element.
    return context.fold(0, threadCountKey)!!
}

fun updateThreadState(context: CoroutineContext, countOrElement: Any?): Any? {
    val count = countOrElement ?: getThreadCount(context)
    return when {
        // A zero count yields the sentinel, which restoreThreadState skips.
        count === 0 -> NoThreadElements
        // With several elements, a snapshot of count slots is filled by the fold and returned as
        // the old state.
        count is Int -> context.fold(ThreadSnapshot(count, context), threadStateUpdater)
        else -> (count as ThreadElement).update()
    }
}
