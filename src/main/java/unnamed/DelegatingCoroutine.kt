/*
 * Hands the uninterceptedcontinuation to a Transform; unless it returns the suspension marker, the
 * call finishes immediately.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class DelegatingCoroutine(val delegate: Transform) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { delegate.invoke(it) }
    }
}
