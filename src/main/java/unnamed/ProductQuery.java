package unnamed;

import com.android.billingclient.api.BillingClient;

/**
 * The product the app sells: the one-time "recorder_adfree" purchase.
 */
public final class ProductQuery {
    public final String productId = "recorder_adfree";
    public final String productType = BillingClient.ProductType.INAPP;
}
