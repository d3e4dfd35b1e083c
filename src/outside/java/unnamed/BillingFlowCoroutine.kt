package unnamed

import android.app.Activity

class BillingFlowCoroutine(val controller: BillingController, val activity: Activity) : SuspendLambda(2) {
    override suspend fun invoke(scope: BillingProducerScope) {
        val purchaseFlow = BillingPurchaseFlow(scope)
        val client = controller.client

        val resultSink = BillingResultSink()

        client.register(activity, resultSink, purchaseFlow)

        val callback = BillingCallback(controller, purchaseFlow)

        // Keeps the producer open until the scope closes, then runs the callback.
        BillingCollectFlow.awaitClose(
            scope,
            callback
        )
    }
}
