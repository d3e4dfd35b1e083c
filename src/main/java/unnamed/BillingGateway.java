package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Owns the Play Billing connection and hands purchase updates, as PurchaseRecords, to
 * purchasesListener, and to flowListener while a purchase flow runs.
 */
public final class BillingGateway implements PurchasesUpdatedListener {
    public final PlayBillingConnection billingClient;
    public volatile Function2 purchasesListener;
    public volatile Function2 flowListener;

    public BillingGateway(Context context) {
        this.billingClient = new PlayBillingConnection(context, this);
    }

    public static PurchaseRecord toProductDetails(Purchase purchase) {
        int state = purchase.getPurchaseState();
        PurchaseStatus status = state == Purchase.PurchaseState.PURCHASED ? PurchaseStatus.Purchased
                : state == Purchase.PurchaseState.PENDING ? PurchaseStatus.Pending : PurchaseStatus.Unspecified;
        return new PurchaseRecord(new ArrayList(purchase.getProducts()), status, purchase.getPurchaseToken(),
                purchase.isAcknowledged());
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        List records = null;
        if (purchases != null) {
            records = new ArrayList(purchases.size());
            for (Purchase purchase : purchases) {
                records.add(toProductDetails(purchase));
            }
        }
        Function2 listener = purchasesListener;
        if (listener != null) {
            listener.invoke(result, records);
        }
        Function2 flow = flowListener;
        if (flow != null) {
            flow.invoke(result, records);
        }
    }

    /**
     * Starts the purchase of the ad-free product in activity for a purchase flow: its details are
     * asked for, then the store's purchase screen is launched. sink gets the launch's result, and
     * listener the purchase's answer; a purchase that can not start is answered with that failure.
     */
    public final void register(Activity activity, Function1 sink, Function2 listener) {
        flowListener = listener;
        ProductQueryBuilder builder = new ProductQueryBuilder();
        builder.productList = CollectionsKt.listOf(new ProductQuery());
        billingClient.queryProductDetails(new ProductQueryParams(builder), (queryResult, details) -> {
            BillingResult result = queryResult;
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !details.isEmpty()) {
                BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails((ProductDetails) details.get(0)).build();
                result = billingClient.client.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(product)).build());
            }
            sink.invoke(result);
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                onPurchasesUpdated(result, null);
            }
        });
    }
}
