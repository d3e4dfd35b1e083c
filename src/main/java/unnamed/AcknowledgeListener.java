/*
 * Adapts Play Billing's acknowledge callback to AcknowledgeResultHandler, which reports any non-OK
 * answer through the repository's listener.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Passes Play Billing's acknowledge answer to handler.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final AcknowledgeResultHandler handler;

    public AcknowledgeListener(AcknowledgeResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        // The result is passed on unchecked, and the handler ignores OK codes.
        handler.onResult(result);
    }
}
