package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app-wide objects MyApp sets up at start; initialized makes that setup run once.
 */
public final class AppComponents {
    public final Context context;
    public final BillingManager billingManager;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public AppComponents(Context context, BillingManager billingManager) {
        this.context = context;
        this.billingManager = billingManager;
    }
}
