/*
 * Tests what the app sets up at start and how BillingRepository turns purchases and billing
 * results into an AdRequestState. The repository comes from the app's component graph, and its
 * current state is read from its state flow. Purchases are fed in as PurchaseRecord lists built by
 * purchases(). No store answers in these tests, so connection attempts and product queries fail
 * and leave the unavailable state.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import unnamed.AdRequestState;
import unnamed.AdType;
import unnamed.BillingRepository;
import unnamed.ErrorState;
import unnamed.OwnedState;
import unnamed.PendingState;
import unnamed.PurchaseRecord;
import unnamed.PurchaseStatus;
import unnamed.UnavailableState;

/** The app start: channels, and the billing connection through BillingRepository. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    BillingRepository billing() {
        return app.appComponents.billingManager.repository;
    }

    AdRequestState state() {
        return (AdRequestState) billing().state.getValue();
    }

    static List<PurchaseRecord> purchases(String product, PurchaseStatus status) {
        return Collections.singletonList(new PurchaseRecord(new ArrayList<>(Arrays.asList(product)), status, "token", false));
    }

    @Test
    public void startCreatesTheChannelsAndConnectsBillingOnceLeavingTheAppUnpaid() {
        // The channels already exist here, because Robolectric ran onCreate when it created the
        // application.
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationChannel quiet = manager.getNotificationChannel("default");
        NotificationChannel problems = manager.getNotificationChannel("recording_problems");
        assertEquals(NotificationManager.IMPORTANCE_LOW, quiet.getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, problems.getImportance());
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, problems.getSound());

        // Runs onCreate a second time to check that starting again neither connects billing again
        // nor adds channels.
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();

        // no store answers here: each connection attempt ends in one failed setup
        long setups = ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("Billing setup failed")).count();
        // onCreate has run twice but only one failed setup is logged, so billing connected once.
        assertEquals(1, setups);
        assertEquals(2, manager.getNotificationChannels().size());
        assertTrue(billing().initialized.get());
        // After the failed attempt the repository is initialized and no longer connecting.
        assertFalse(billing().connecting.get());
        assertSame(AdType.AdSupported, state().adType);
        assertSame(UnavailableState.INSTANCE, state().purchaseState);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("purchase_cache"));
    }

    @Test
    public void aClientThatIsNotReadyResolvesTheStateByAdTypeAndPurchaseState() {
        ErrorState error = new ErrorState(6);
        // AdFree resolves to Owned even when the stored purchase state is Unavailable.
        assertSame(OwnedState.INSTANCE,
                BillingRepository.resolveState(new AdRequestState(AdType.AdFree, UnavailableState.INSTANCE, true)).purchaseState);
        // For AdSupported, an error or pending state is kept as it is.
        assertSame(error, BillingRepository.resolveState(new AdRequestState(AdType.AdSupported, error, false)).purchaseState);
        assertSame(PendingState.INSTANCE,
                BillingRepository.resolveState(new AdRequestState(AdType.AdSupported, PendingState.INSTANCE, false)).purchaseState);
        // AdSupported with Owned cannot stand, so it resolves to Unavailable, with ads still
        // supported and loading off.
        AdRequestState resolved = BillingRepository.resolveState(new AdRequestState(AdType.AdSupported, OwnedState.INSTANCE, true));
        assertSame(UnavailableState.INSTANCE, resolved.purchaseState);
        assertSame(AdType.AdSupported, resolved.adType);
        assertFalse(resolved.loading);
    }

    @Test
    public void purchasesDecideOwnershipAndTheCachedAdFreeFlag() {
        BillingRepository billing = billing();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // An owned ad-free purchase gives AdFree and Owned and caches the flag as true.
        billing.processPurchases(purchases("recorder_adfree", PurchaseStatus.Purchased));
        assertSame(AdType.AdFree, state().adType);
        assertSame(OwnedState.INSTANCE, state().purchaseState);
        assertTrue(prefs.getBoolean("purchase_cache", false));

        // A pending purchase drops back to AdSupported and removes the cached key rather than
        // storing false.
        billing.processPurchases(purchases("recorder_adfree", PurchaseStatus.Pending));
        assertSame(AdType.AdSupported, state().adType);
        assertSame(PendingState.INSTANCE, state().purchaseState);
        assertFalse(prefs.contains("purchase_cache"));

        // not owned queries the products again; with no store that resolves to unavailable
        billing.processPurchases(purchases("some_other_product", PurchaseStatus.Purchased));
        assertSame(AdType.AdSupported, state().adType);
        assertSame(UnavailableState.INSTANCE, state().purchaseState);
    }

    @Test
    public void aFailedPurchaseIsKeptAsAnErrorAndACancelChangesNothing() {
        BillingRepository billing = billing();
        AdRequestState before = state();
        // A cancel leaves the very same state object in place.
        billing.client.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertSame(before, state());

        // Any other failure is stored as an ErrorState carrying its response code.
        billing.client.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ERROR), null);
        assertEquals(BillingClient.BillingResponseCode.ERROR, ((ErrorState) state().purchaseState).responseCode);

        // not owned keeps an earlier error rather than hiding it
        billing.processPurchases(Collections.emptyList());
        // The cast itself fails unless the state is still an ErrorState.
        assertNotNull((ErrorState) state().purchaseState);
        assertSame(AdType.AdSupported, state().adType);
    }

    /**
     * Builds a BillingResult with only a response code set.
     */
    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
