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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowChoreographer;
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
import unnamed.CoroutineScopeHolder;
import unnamed.EntryPoint;
import unnamed.ErrorState;
import unnamed.LoadState;
import unnamed.MessageSink;
import unnamed.OpenAppSettingsAction;
import unnamed.PreferencesViewModel;
import unnamed.PrimaryHeader;
import unnamed.PurchaseRecord;
import unnamed.PurchaseStatus;
import unnamed.ResultCallback;
import unnamed.Supplier;
import unnamed.TextContent;
import unnamed.WindowDialogHelpers;

/** Jobs 29 to 31 of the main screen: what's new, the ad-free purchase, consent and the banners. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    final ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();
    final BillingManager billing = (BillingManager) component.billingManagerProvider.get();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    String reported = "none";

    @After
    public void runFramesAtOnceAgain() {
        idle();
        ShadowChoreographer.setPaused(false);
    }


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
        QuietAnimations.resumeMainDispatcher();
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
        idle();

        BannerAd banner = ((AdSlot) ads.registry.entries.get(BannerKind.PrimaryBanner)).ad;
        assertSame(LoadState.Loaded, ((java.util.Map<?, ?>) ads.adStates.getValue()).get(BannerKind.PrimaryBanner));
        assertSame(BannerKind.PrimaryBanner, ads.currentPlacement);
        shown.setValue(false);
        idle();
        assertTrue(banner.job.isCancelled());
        assertTrue(ads.registry.entries.isEmpty());
        assertNull(ads.currentPlacement);
    }

    @Test
    public void theTabsSelectTheirPagesAndTheSettingsButtonItsAction() {
        List<Object> chosen = new ArrayList<>();
        ComponentActivity activity = show((composer, changed) -> {
            CoroutineScopeHolder recorder = new CoroutineScopeHolder(2, true, (unnamed.Function2) (c, ch) -> text(c, "recorder page"));
            CoroutineScopeHolder library = new CoroutineScopeHolder(3, true, (unnamed.Function2) (c, ch) -> text(c, "library page"));
            PrimaryHeader.tabContent(EntryPoint.Recorder, false, false, page -> chosen.add(page), new Supplier() {
                public Object invoke() {
                    return chosen.add("settings");
                }
            }, recorder, library, null, BaseClip.INSTANCE, null, null, false, (ComposeScope) composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of("Recorder", "Recordings", "(Settings)", "recorder page"), texts());
        assertTrue(Start.tapAnywhere("Recordings"));
        assertTrue(Start.tapAnywhere("Settings"));
        assertEquals(List.of(EntryPoint.Library, "settings"), chosen);
    }

    @Test
    public void theBackgroundPromptOpensTheAppSettingsOrSaysWhyItCannot() {
        // Robolectric gives frames at once and at one time, so that the sheet's animations would never
        // end: frames wait for the clock instead.
        ShadowChoreographer.setPaused(true);
        AdManagerSlot slot = new AdManagerSlot(null);
        MessageSink messages = new MessageSink();
        ComponentActivity activity = show((composer, changed) -> {
            WindowDialogHelpers.showDialogContent(slot, (ComposeScope) composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        slot.request(AdMode.BackgroundRecording);
        slot.show(new OpenAppSettingsAction(slot, activity, messages));
        assertTrue(texts().contains("Recording in the background is restricted"));
        assertTrue(Start.tapAnywhere("Open settings"));
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(slot.getPlacement());

        shadowOf(app).checkActivities(true);
        slot.request(AdMode.BackgroundRecording);
        slot.show(new OpenAppSettingsAction(slot, activity, messages));
        idle();
        assertTrue(Start.tapAnywhere("Open settings"));
        assertEquals("The app settings can't be opened on this device.", messages.getMessages().getValue().get(0).message);
    }

    ComponentActivity show(unnamed.Function2 content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeHost host = new ComposeHost(activity);
        host.setParentCompositionContext(null);
        host.setContent(new ComposableLambdaImpl(1, true, content));
        activity.setContentView(host);
        return activity;
    }

    static Object text(Object composer, String text) {
        TextContent.text(text, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, (ComposeScope) composer, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    }

    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static List<String> texts() {
        idle();
        List<String> texts = new ArrayList<>();
        for (android.view.View window : Start.windows()) Start.collect(window, texts);
        return texts;
    }

    static List<PurchaseRecord> purchase(String product) {
        List<PurchaseRecord> purchases = new ArrayList<>();
        purchases.add(new PurchaseRecord(new ArrayList<>(List.of(product)), PurchaseStatus.Purchased, "token", false));
        return purchases;
    }
}
