package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Wraps Play Billing's BillingClient, with the main-thread handler and the executor that purchase
 * queries start on.
 */
public final class PlayBillingConnection {
    public final BillingClient client;
    public final Handler mainHandler;
    public final ExecutorService queryExecutor;

    public PlayBillingConnection(Context context, PurchasesUpdatedListener listener) {
        this.client = BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.queryExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Submits task to executor. If it has not finished after timeoutMs, it is cancelled and
     * onTimeout runs on handler. Returns null when the executor refuses the task.
     */
    public static Future runAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (RuntimeException e) {
            Log.w("BillingClient", "Async task throws exception!", e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    public final boolean isReady() {
        return client.isReady();
    }

    public final void startConnection(BillingClientStateListener listener) {
        client.startConnection(listener);
    }

    public final void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        client.acknowledgePurchase(params, listener);
    }

    public final void queryProductDetails(ProductQueryParams params, ProductDetailsResponseListener listener) {
        client.queryProductDetailsAsync(params.params, listener);
    }

    public final Handler handler() {
        return mainHandler;
    }

    public final ExecutorService executor() {
        return queryExecutor;
    }

    /**
     * The result a query reports when it times out or can not be started.
     */
    public final BillingResult timeoutResult() {
        return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
                .setDebugMessage("Timeout communicating with service.")
                .build();
    }

    /**
     * Logs a failed operation; reason and operation are Play Billing's log codes.
     */
    public final void logResponse(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "Operation " + operation + " failed (reason " + reason + "): " + result);
    }
}
