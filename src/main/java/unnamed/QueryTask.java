/*
 * When called, starts an asynchronous query of the in-app purchases. As its own listener, it
 * forwards Play Billing's answer and result code to task.dispatchProductDetails. call returns null
 * at once and the answer arrives later through onQueryPurchasesResponse, so callers never get
 * purchases from call itself.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks Play Billing for the owned in-app purchases and hands the answer to task.
 */
public final class QueryTask implements Callable, PurchasesResponseListener {
    public final PlayBillingConnection billing;
    public final ProductDetailsHandler task;

    public QueryTask(PlayBillingConnection billing, ProductDetailsHandler task) {
        this.billing = billing;
        this.task = task;
    }

    @Override
    public final Object call() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        // Passing this makes the same object the listener for this one query's answer.
        billing.client.queryPurchasesAsync(params, this);
        return null;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        task.dispatchProductDetails(result, purchases);
    }
}
