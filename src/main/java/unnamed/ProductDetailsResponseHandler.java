/*
 * Turns Play Billing's product-details answer into a BillingSuccess or a BillingFailure and passes
 * it to onResult. On success, onResult stores the list in the repository's ProductStore and hands
 * it to callback. On failure, the stored list is left as it was, the repository's state goes
 * through resolveState, and callback gets null. A null callback is skipped.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Takes the ad-free product's details: they go to the ProductStore and to callback. A failure
 * resolves the state as for a client that is not ready, and callback gets null.
 */
public final class ProductDetailsResponseHandler implements ProductDetailsResponseListener {
    public final BillingRepository repository;
    public final CompletionCallback callback;

    public ProductDetailsResponseHandler(BillingRepository repository, CompletionCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails) {
        // Any response code other than OK counts as a failure, whatever productDetails holds.
        onResult(result.getResponseCode() == BillingClient.BillingResponseCode.OK
                ? new BillingSuccess(productDetails) : BillingFailure.INSTANCE);
    }

    public final void onResult(Object result) {
        List details = null;
        if (result instanceof BillingSuccess) {
            details = ((BillingSuccess) result).value;
            repository.productStore.productDetails = details;
        } else {
            MutableStateFlow stateFlow = repository.stateFlow;
            Object value;
            // The read and compareAndSet repeat until no other thread has changed the state in
            // between, so a concurrent update is never overwritten.
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, BillingRepository.resolveState((AdRequestState) value)));
        }
        if (callback != null) {
            callback.onComplete(details);
        }
    }
}
