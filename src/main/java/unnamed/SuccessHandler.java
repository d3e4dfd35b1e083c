package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * Runs when the billing setup finishes: products and purchases are queried. After a failed setup
 * the client is not ready, so both queries only resolve the state.
 */
public final class SuccessHandler {
    public final BillingRepository repository;

    /**
     * variant is the lambda's slot in its merged class; billing only uses 0.
     */
    public SuccessHandler(int variant, BillingRepository repository) {
        this.repository = repository;
    }

    public final void onResult(BillingResult result) {
        repository.connecting.set(false);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            repository.listener.invoke("Billing setup failed: " + result);
        }
        repository.queryProductDetails(null);
        repository.queryPurchases();
    }
}
