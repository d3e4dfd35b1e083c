package unnamed;

import android.content.Context;
import android.util.Log;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The singleton component (Dagger's generated SingletonC, written by hand): each provider builds
 * its object once, from the application context.
 */
public final class ApplicationComponentImpl implements MyAppInjector {
    public final ContextHolder contextModule;
    public final Provider billingManagerProvider;
    public final Provider appComponentsProvider;

    public ApplicationComponentImpl(ContextHolder contextModule) {
        this.contextModule = contextModule;
        this.billingManagerProvider = ScopedProvider.wrap(() -> new BillingManager(billingRepository()));
        this.appComponentsProvider = ScopedProvider.wrap(() ->
                new AppComponents(contextModule.context, (BillingManager) billingManagerProvider.get()));
    }

    /**
     * The repository starts from the ad type cached by its PurchaseStore and logs billing warnings.
     */
    public final BillingRepository billingRepository() {
        Context context = contextModule.context;
        PurchaseStore purchaseStore = new PurchaseStore(context);
        Function1 logger = message -> {
            Log.w("SmartRecorder", (String) message);
            return Unit.INSTANCE;
        };
        return new BillingRepository(purchaseStore.isAdFree() ? AdType.AdFree : AdType.AdSupported,
                new BillingGateway(context), purchaseStore, new ProductStore(), logger);
    }
}
