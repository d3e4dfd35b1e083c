/*
 * Passes the billing client's connection callbacks to two handlers. Setup results, whether success
 * or failure, go to onSetupFinished, and a lost service connection calls onDisconnected; the
 * listener itself makes no reconnect attempt.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Passes the billing connection's events to the repository's handlers.
 */
public final class ConnectionListener implements BillingClientStateListener {
    public final SuccessHandler onSetupFinished;
    public final DisconnectHandler onDisconnected;

    public ConnectionListener(SuccessHandler onSetupFinished, DisconnectHandler onDisconnected) {
        this.onSetupFinished = onSetupFinished;
        this.onDisconnected = onDisconnected;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Every result, including errors, goes to the same handler without being checked here.
        onSetupFinished.onResult(result);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        onDisconnected.run();
    }
}
