/*
 * Converts the result of a purchase query into a BillingSuccess or a BillingFailure and passes it
 * to a ResultHandler. The constructor keeps only the callback.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductDetailsHandler {

    public final ResultHandler callback;

    public ProductDetailsHandler(final ResultHandler callback, BillingGateway client) {
        this.callback = callback;
    }

    /**
     * The getClass calls throw NullPointerException on null arguments before any work is done.
     */
    public final void dispatchProductDetails(BillingResult response, List productDetailsList) {
        response.getClass();
        productDetailsList.getClass();
        final ResultHandler callback = this.callback;

        int responseCode = response.getResponseCode();
        // Response code 0 (OK in the billing library) maps every Purchase through
        // BillingGateway.toProductDetails into a success; any other code yields BillingFailure,
        // and the list is ignored.
        if (responseCode == 0) {
            List details = new ArrayList(CollectionsKt.collectionSizeOrDefault(productDetailsList, 10));

            for (Object element : productDetailsList) {
                Purchase product = (Purchase) element;
                product.getClass();
                details.add(BillingGateway.toProductDetails(product));
            }

            BillingSuccess success = new BillingSuccess(details);
            callback.onResult(success);
        } else {
            BillingFailure failure = BillingFailure.INSTANCE;
            callback.onResult(failure);
        }
    }
}
