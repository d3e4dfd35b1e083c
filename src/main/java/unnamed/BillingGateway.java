package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Owns the Play Billing connection and hands purchase updates, as PurchaseRecords, to
 * purchasesListener.
 */
public final class BillingGateway implements PurchasesUpdatedListener {
    public final PlayBillingConnection billingClient;
    public volatile Function2 purchasesListener;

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
    }
}
