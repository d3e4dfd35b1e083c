/*
 * Registers a purchase flow tied to the producer scope with the repository's client for the given
 * activity, then keeps the producer open until it closes.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class BillingFlowCoroutine(val controller: BillingRepository, val activity: Activity) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val purchaseFlow = BillingPurchaseFlow(scope)
        val client = controller.client

        val resultSink = BillingResultSink()

        client.register(activity, resultSink, purchaseFlow)

        val callback = BillingCallback(controller, purchaseFlow)

        // BillingCallback runs once the channel is closed or the collector cancels.
        scope.awaitClose(
            callback
        )
    }
}
