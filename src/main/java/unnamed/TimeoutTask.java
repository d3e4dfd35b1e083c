package unnamed;

import com.android.billingclient.api.BillingResult;

import kotlin.collections.CollectionsKt;

/**
 * Runs when a purchase query takes too long: task gets the timeout result and no purchases.
 */
public final class TimeoutTask implements Runnable {
    public final PlayBillingConnection billing;
    public final ProductDetailsHandler task;

    public TimeoutTask(PlayBillingConnection billing, ProductDetailsHandler task) {
        this.billing = billing;
        this.task = task;
    }

    @Override
    public final void run() {
        BillingResult result = billing.timeoutResult();
        billing.logResponse(24, 9, result);
        task.dispatchProductDetails(result, CollectionsKt.emptyList());
    }
}
