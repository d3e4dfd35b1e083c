/*
 * Holds the app-wide providers that Hilt's managers read, all built from the application context
 * in contextModule. The billing manager is shared: AppComponents and ConsentManager both read it
 * from billingManagerProvider, which builds it through billingRepository. The database is kept in
 * MyDatabase.INSTANCE and reached through the dao provider, which RecordingLocation receives as a
 * provider rather than as a dao. The builder methods start the service and activity-retained
 * components with this component as their parent.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import com.telrodor.recorder.data.MyDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The singleton component (Dagger's generated SingletonC, written by hand): each provider builds
 * its object once, from the application context. The one ExoPlayer of the app is built here, on
 * first use, for PlaybackService's session and the in-app player alike.
 */
public final class ApplicationComponentImpl implements MyAppInjector, GeneratedComponent,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final ContextHolder contextModule;
    public final Provider billingManagerProvider;
    public final Provider appComponentsProvider;
    public final Provider consentManagerProvider;
    public final Provider messageSinkProvider;
    public final Provider playerProvider;
    public final Provider preferencesHelperProvider;
    public final Provider recordingDaoProvider;
    public final Provider recordingLocationProvider;

    public ApplicationComponentImpl(ContextHolder contextModule) {
        this.contextModule = contextModule;
        // These lambdas read the other provider fields only when get() is called, so the order of
        // these assignments does not set the order in which objects are built.
        this.billingManagerProvider = ScopedProvider.wrap(() -> new BillingManager(billingRepository()));
        this.appComponentsProvider = ScopedProvider.wrap(() ->
                new AppComponents(contextModule.context, (BillingManager) billingManagerProvider.get()));
        this.consentManagerProvider = ScopedProvider.wrap(() ->
                new ConsentManager(contextModule.context, (BillingManager) billingManagerProvider.get()));
        this.messageSinkProvider = ScopedProvider.wrap(MessageSink::new);
        this.playerProvider = ScopedProvider.wrap(() -> new ExoPlayer.Builder(contextModule.context).build());
        this.preferencesHelperProvider = ScopedProvider.wrap(() -> new PreferencesHelper(contextModule.context));
        // Not wrapped in ScopedProvider, so each get() calls recordingDao() again, though
        // database() reuses the one MyDatabase.
        this.recordingDaoProvider = () -> database().recordingDao();
        this.recordingLocationProvider = ScopedProvider.wrap(() -> new RecordingLocation(contextModule.context,
                (PreferencesHelper) preferencesHelperProvider.get(), recordingDaoProvider));
    }

    /** The app's database, built on first use as the storage code builds it. */
    public final MyDatabase database() {
        // Builds only while INSTANCE is still null; once it is set, every call returns that
        // database.
        if (MyDatabase.INSTANCE == null) {
            DatabaseBuilder builder = DatabaseFactory.createDatabase(contextModule.context, MyDatabase.class, "SmartVoiceRecorder");
            // The migrations chain 1 to 2 to 3 to 4, so a version 1 database passes through all
            // three steps in order.
            builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
            MyDatabase.INSTANCE = (MyDatabase) builder.build();
        }
        return MyDatabase.INSTANCE;
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Returns a new builder on each call, and each one carries this component as its parent.
        return new ServiceComponentImpl.Builder(this);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentImpl.Builder(this);
    }

    /**
     * The repository starts from the ad type cached by its PurchaseStore and logs billing warnings.
     */
    public final BillingRepository billingRepository() {
        Context context = contextModule.context;
        // Makes a fresh PurchaseStore on each call; billingManagerProvider calls this when it
        // first builds the BillingManager.
        PurchaseStore purchaseStore = new PurchaseStore(context);
        // Billing warnings go to Logcat at warn level under the SmartRecorder tag. The lambda
        // returns Unit because Function1 requires a return value.
        Function1 logger = message -> {
            Log.w("SmartRecorder", (String) message);
            return Unit.INSTANCE;
        };
        // The starting ad type comes from the stored purchase state, so an ad-free state recorded
        // earlier holds from the start.
        return new BillingRepository(purchaseStore.isAdFree() ? AdType.AdFree : AdType.AdSupported,
                new BillingGateway(context), purchaseStore, new ProductStore(), logger);
    }
}
