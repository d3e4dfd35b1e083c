package unnamed

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * The listener of a purchase flow (BillingFlowCoroutine): the purchase's answer goes into the
 * flow, which then ends.
 */
class BillingPurchaseFlow(val scope: ProducerScope<Any?>) : (BillingResult, List<*>?) -> Unit {
    override fun invoke(result: BillingResult, purchases: List<*>?) {
        scope.trySend(result)
        scope.close()
    }
}
