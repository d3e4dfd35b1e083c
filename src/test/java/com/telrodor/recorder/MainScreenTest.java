/*
 * Tests main-screen rules through the app's own component graph: consent answers, billing state
 * from purchases, the purchase flow with no store, a banner's lifetime in a composition, and the
 * prompt for app settings. Activities are built through activity(), which records their
 * controllers so closeActivities can tear them down after each test. Composed content goes through
 * show(), which puts a ComposeHost into the activity's window. idle() advances fake main-looper
 * time so that delayed work can run. QuietAnimations is installed for each test and restored in
 * closeActivities.
 */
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
import androidx.compose.ui.platform.WindowRecomposerFactory;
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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import unnamed.AdConfig;
import unnamed.AdController;
import unnamed.AdManagerSlot;
import unnamed.AdMode;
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
import unnamed.MessageSink;
import unnamed.OpenAppSettingsAction;
import unnamed.PurchaseRecord;
import unnamed.PurchaseStatus;
import unnamed.ResultCallback;
import unnamed.WindowDialogHelpers;

/** The rules of the main screen: the prompt without app settings, the ad-free purchase, consent and the banners. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    final ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();
    final BillingManager billing = (BillingManager) component.billingManagerProvider.get();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by the consent callback. It starts as "none", so a later null shows the callback ran and
     * reported null.
     */
    String reported = "none";
    /**
     * Each activity a test builds, kept so the teardown can pause, stop and destroy them in order.
     */
    final List<ActivityController<ComponentActivity>> activities = new ArrayList<>();
    // Endless animations wait, as in Compose's test rule.
    final WindowRecomposerFactory windowRecomposers = QuietAnimations.install();

    /** The windows of a test go with it: a later test sees none of them. */
    @After
    public void closeActivities() {
        // Idles first so that work posted during the test runs before its activities are
        // destroyed.
        idle();
        activities.forEach(controller -> controller.pause().stop().destroy());
        // Puts back the factory that install replaced, so later tests get it unchanged.
        QuietAnimations.restore(windowRecomposers);
    }

    @Test
    public void theConsentAnswerEnablesTheAdsAndStartsTheAdsSdk() {
        ConsentManager consent = (ConsentManager) component.consentManagerProvider.get();
        // A null result stands for a consent answer with no error. The lambda records whatever
        // description is reported.
        new ResultCallback(consent, description -> reported = description).onResult(null);

        AdConfig config = (AdConfig) consent.state.getValue();
        assertTrue(config.enabled);
        assertTrue(config.consentGiven);
        assertEquals(2, config.version);
        assertTrue(consent.initialized.get());
        assertNull(reported);
        // The default preferences file is named from the package plus "_preferences", and it must
        // not gain this key.
        assertFalse(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).contains("gad_has_consent_for_cookies"));
    }

    @Test
    public void aTestsOwnAdFreePurchaseTurnsTheAdsOff() {
        ConsentManager consent = (ConsentManager) component.consentManagerProvider.get();
        // An owned ad-free product switches billing to AdFree before any consent answer arrives.
        billing.repository.processPurchases(purchase("recorder_adfree"));

        assertSame(AdType.AdFree, ((AdRequestState) billing.adRequestState.getValue()).adType);
        assertFalse(consent.isAdSupported());
        // With ads off, the same null consent answer starts nothing and records no consent.
        new ResultCallback(consent, description -> reported = description).onResult(null);
        assertFalse(consent.initialized.get());
        assertFalse(((AdConfig) consent.state.getValue()).consentGiven);
    }

    @Test
    public void thePurchaseFlowEndsUnpaidWhenNoStoreAnswers() {
        ComponentActivity activity = activity();
        BillingRepository repository = billing.repository;
        List<Object> answers = new ArrayList<>();
        // Collects the billing callback flow into answers on the unconfined dispatcher, so
        // collection begins at once on this thread. The continuation cast lets the Java lambda
        // call toList.
        Job collecting = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.toList(FlowKt.callbackFlow(new BillingFlowCoroutine(repository, activity)), answers, (kotlin.coroutines.Continuation) continuation));
        // With no store, the failed result comes back through the main looper, and idling it lets
        // the flow emit and close.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(collecting.isCompleted());
        // Exactly one answer, and it is not OK.
        assertEquals(1, answers.size());
        assertNotEquals(BillingClient.BillingResponseCode.OK, ((BillingResult) answers.get(0)).getResponseCode());
        AdRequestState state = (AdRequestState) repository.state.getValue();
        assertSame(AdType.AdSupported, state.adType);
        // The failure keeps ads on and records an ErrorState. It also logs, clears the flow
        // listener and writes no purchase cache.
        assertTrue(state.purchaseState instanceof ErrorState);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Purchase failed")));
        assertNull(repository.client.flowListener);
        assertFalse(prefs.contains("purchase_cache"));
    }

    @Test
    public void aBannerLoadsWhileItsPlacementIsShownAndEndsWithIt() {
        ComponentActivity activity = activity();
        AdController ads = new AdController(activity);
        // Composes a primary banner in the activity's window; composing it registers the placement
        // with the controller.
        show(activity, (composer, changed) -> {
            AdViews.banner(ads, BannerKind.PrimaryBanner, AdSize.BANNER, BaseClip.INSTANCE, (ComposeScope) composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        idle();

        // Reads the ad held in the registry now, because the registry is emptied once the
        // placement goes.
        BannerAd banner = ((AdSlot) ads.registry.entries.get(BannerKind.PrimaryBanner)).ad;
        assertSame(LoadState.Loaded, ((java.util.Map<?, ?>) ads.adStates.getValue()).get(BannerKind.PrimaryBanner));
        assertSame(BannerKind.PrimaryBanner, ads.currentPlacement);
        // The placement leaves the screen: its composition ends.
        activity.setContentView(new android.widget.FrameLayout(activity));
        // Ending the composition cancels the banner's job and clears both the registry and the
        // current placement.
        assertTrue(banner.job.isCancelled());
        assertTrue(ads.registry.entries.isEmpty());
        assertNull(ads.currentPlacement);
    }

    @Test
    public void withoutAnAppSettingsScreenThePromptSaysSo() {
        // Makes Robolectric's startActivity throw when no activity matches the intent, which is
        // how a device without an app settings screen is modelled.
        shadowOf(app).checkActivities(true);
        AdManagerSlot slot = new AdManagerSlot(null);
        MessageSink messages = new MessageSink();
        ComponentActivity activity = activity();
        // Requests the background-recording prompt and gives it an action that opens the app
        // settings and reports through messages.
        slot.request(AdMode.BackgroundRecording);
        slot.show(new OpenAppSettingsAction(slot, activity, messages));
        show(activity, (composer, changed) -> {
            WindowDialogHelpers.showDialogContent(slot, (ComposeScope) composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        idle();
        // Tapping the button tries to start the settings screen. That fails, so the action posts
        // the message and clears the slot's placement.
        assertTrue(Start.tapAnywhere("Open settings"));
        assertEquals("The app settings can't be opened on this device.", messages.getMessages().getValue().get(0).message);
        assertNull(slot.getPlacement());
    }

    /**
     * Builds and sets up a plain ComponentActivity and records its controller for the teardown.
     */
    ComponentActivity activity() {
        activities.add(Robolectric.buildActivity(ComponentActivity.class).setup());
        return activities.get(activities.size() - 1).get();
    }

    /** Composes the content at once, in the window of the activity (no state change waits for a frame). */
    static ComposeHost show(ComponentActivity activity, unnamed.Function2 content) {
        ComposeHost host = new ComposeHost(activity);
        host.setParentCompositionContext(null);
        host.setContent(new ComposableLambdaImpl(1, true, content));
        // Setting the host as the content view attaches it to the window, which starts the
        // composition.
        activity.setContentView(host);
        return host;
    }

    /**
     * Advances fake time five times by one second each, running every task that falls due along
     * the way.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * A mutable one-item list holding one Purchased record for the given product.
     */
    static List<PurchaseRecord> purchase(String product) {
        List<PurchaseRecord> purchases = new ArrayList<>();
        purchases.add(new PurchaseRecord(new ArrayList<>(List.of(product)), PurchaseStatus.Purchased, "token", false));
        return purchases;
    }
}
