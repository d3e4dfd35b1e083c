package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.AdSize;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import unnamed.AdConfig;
import unnamed.AdController;
import unnamed.AdRequestState;
import unnamed.AdSlot;
import unnamed.AdType;
import unnamed.AdViews;
import unnamed.ApplicationComponentImpl;
import unnamed.BannerAd;
import unnamed.BannerKind;
import unnamed.BaseClip;
import unnamed.BillingFlowCoroutine;
import unnamed.BillingManager;
import unnamed.BillingRepository;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.ComposeScope;
import unnamed.ConsentManager;
import unnamed.ErrorState;
import unnamed.LoadState;
import unnamed.PreferencesViewModel;
import unnamed.PurchaseRecord;
import unnamed.PurchaseStatus;
import unnamed.ResultCallback;

/** Jobs 29 to 31 of the main screen: what's new, the ad-free purchase, consent and the banners. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    final ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();
    final BillingManager billing = (BillingManager) component.billingManagerProvider.get();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    String reported = "none";

    @Test
    public void whatsNewIsOfferedAfterAVersionChangeAndNotTwice() {
        assertFalse(new PreferencesViewModel(app).flags.getValue().showWhatsNew);

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(63);
        PreferencesViewModel updated = new PreferencesViewModel(app);
        assertTrue(updated.flags.getValue().showWhatsNew);
        updated.whatsNewShown();
        assertFalse(updated.flags.getValue().showWhatsNew);
        assertFalse(new PreferencesViewModel(app).flags.getValue().showWhatsNew);
    }

    @Test
    public void theConsentAnswerEnablesTheAdsAndStartsTheAdsSdk() {
        ConsentManager consent = (ConsentManager) component.consentManagerProvider.get();
        new ResultCallback(consent, description -> reported = description).onResult(null);

        AdConfig config = (AdConfig) consent.state.getValue();
        assertTrue(config.enabled);
        assertTrue(config.consentGiven);
        assertEquals(2, config.version);
        assertTrue(consent.initialized.get());
        assertNull(reported);
        assertFalse(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).contains("gad_has_consent_for_cookies"));
    }

    @Test
    public void aTestsOwnAdFreePurchaseTurnsTheAdsOff() {
        ConsentManager consent = (ConsentManager) component.consentManagerProvider.get();
        billing.repository.processPurchases(purchase("recorder_adfree"));

        assertSame(AdType.AdFree, ((AdRequestState) billing.adRequestState.getValue()).adType);
        assertFalse(consent.isAdSupported());
        new ResultCallback(consent, description -> reported = description).onResult(null);
        assertFalse(consent.initialized.get());
        assertFalse(((AdConfig) consent.state.getValue()).consentGiven);
    }

    @Test
    public void thePurchaseFlowEndsUnpaidWhenNoStoreAnswers() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        BillingRepository repository = billing.repository;
        List<Object> answers = new ArrayList<>();
        Job collecting = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.toList(FlowKt.callbackFlow(new BillingFlowCoroutine(repository, activity)), answers, (kotlin.coroutines.Continuation) continuation));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(collecting.isCompleted());
        assertEquals(1, answers.size());
        assertNotEquals(BillingClient.BillingResponseCode.OK, ((BillingResult) answers.get(0)).getResponseCode());
        AdRequestState state = (AdRequestState) repository.state.getValue();
        assertSame(AdType.AdSupported, state.adType);
        assertTrue(state.purchaseState instanceof ErrorState);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Purchase failed")));
        assertNull(repository.client.flowListener);
        assertFalse(prefs.contains("purchase_cache"));
    }

    @Test
    public void aBannerLoadsWhileItsPlacementIsShownAndEndsWithIt() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AdController ads = new AdController(activity);
        MutableState<Boolean> shown = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        ComposeHost host = new ComposeHost(activity);
        host.setParentCompositionContext(null);
        host.setContent(new ComposableLambdaImpl(1, true, (unnamed.Function2) (composer, changed) -> {
            if (shown.getValue()) AdViews.banner(ads, BannerKind.PrimaryBanner, AdSize.BANNER, BaseClip.INSTANCE, (ComposeScope) composer, 0);
            return kotlin.Unit.INSTANCE;
        }));
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idle();

        BannerAd banner = ((AdSlot) ads.registry.entries.get(BannerKind.PrimaryBanner)).ad;
        assertSame(LoadState.Loaded, ((java.util.Map<?, ?>) ads.adStates.getValue()).get(BannerKind.PrimaryBanner));
        assertSame(BannerKind.PrimaryBanner, ads.currentPlacement);
        shown.setValue(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.job.isCancelled());
        assertTrue(ads.registry.entries.isEmpty());
        assertNull(ads.currentPlacement);
    }

    static List<PurchaseRecord> purchase(String product) {
        List<PurchaseRecord> purchases = new ArrayList<>();
        purchases.add(new PurchaseRecord(new ArrayList<>(List.of(product)), PurchaseStatus.Purchased, "token", false));
        return purchases;
    }
}
