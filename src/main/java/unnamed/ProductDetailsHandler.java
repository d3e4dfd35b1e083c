package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsHandler {

    public final ResultHandler callback;

    public ProductDetailsHandler(final ResultHandler callback, BillingGateway client) {
        this.callback = callback;
    }

    /**
     * Null arguments throw NullPointerException. Code 0 gives a success with the converted
     * details, even when the list is empty. Any other code gives a failure and the list is
     * ignored.
     */
    public final void dispatchProductDetails(Status2 response, List productDetailsList) {
        response.getClass();
        productDetailsList.getClass();
        final ResultHandler callback = this.callback;

        int responseCode = response.responseCode;
        if (responseCode == 0) {
            List details = new ArrayList(CollectionSizes.collectionSizeOrDefault(productDetailsList, 10));

            for (Object element : productDetailsList) {
                RawProductDetails product = (RawProductDetails) element;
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
