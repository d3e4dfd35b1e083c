package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * Takes the answer to acknowledging a purchase; a failure is logged, and the purchase is
 * acknowledged again the next time purchases are processed.
 */
public final class AcknowledgeResultHandler {
    public final BillingRepository repository;

    public AcknowledgeResultHandler(BillingRepository repository) {
        this.repository = repository;
    }

    public final void onResult(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            repository.listener.invoke("Acknowledging the purchase failed: " + result);
        }
    }
}
