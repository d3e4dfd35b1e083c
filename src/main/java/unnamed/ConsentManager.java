/*
 * Keeps ad-consent state in an AdConfig flow and starts the mobile ads SDK once consent applies.
 * updateState first runs applyConsentAndInitialize. For ad-supported users only, that method
 * mirrors the consent answer into shared preferences and records it in the flow. On the first such
 * call it also starts SDK initialization. updateState then folds the consent status and form flags
 * into the flow. Both methods change the flow through compare-and-set retry loops, so an update
 * made by one caller between another caller's read and write is not overwritten.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentManager {
    public long timestamp;
    public final Context context;
    /**
     * Holder whose flow value decides, through its adType, whether consent handling and the SDK
     * start run at all; see isAdSupported.
     */
    public final ReadOnlyState consentHolder;
    public final ConsentInfo consentInfo;
    /**
     * Private preferences file named by PreferenceStore; it holds the cookie-consent key written
     * in applyConsentAndInitialize.
     */
    public final SharedPreferences prefs;
    public final AtomicBoolean initialized;
    /**
     * Set to true once, by the compareAndSet that starts SDK initialization; later calls skip the
     * start block.
     */
    public final AtomicBoolean initStarted;
    public final AtomicBoolean consentChecked;
    /**
     * Writable AdConfig flow; each change in this class goes through a compareAndSet retry loop.
     */
    public final MutableLongState mutableState;
    /**
     * Read-only view of mutableState for observers.
     */
    public final ReadOnlyState state;

    public ConsentManager(Context context, BillingManager uiPreferences) {
        uiPreferences.getClass();
        ReadOnlyState consentHolder = uiPreferences.consentHolder;
        // Consent info is read once here from the SDK's consent holder and reused for every later
        // check.
        ConsentInfo consentInfo = (ConsentInfo) AdsSdk.get(context).consent.getValue();
        consentInfo.getClass();
        consentHolder.getClass();
        this.context = context;
        this.consentHolder = consentHolder;
        this.consentInfo = consentInfo;
        this.initialized = new AtomicBoolean(false);
        this.initStarted = new AtomicBoolean(false);
        this.consentChecked = new AtomicBoolean(false);
        this.prefs = context.getSharedPreferences(PreferenceStore.preferencesName(context), Context.MODE_PRIVATE);
        // Starts with every flag false and version 0; later changes raise version.
        this.mutableState = MutableFlows.create(new AdConfig(false, false, false, false, false, false, 0));
        this.state = FlowConversions.asReadOnly(mutableState);
    }


    public final boolean isAdSupported() {
        // Reads the holder's current value on each call, so the answer can change between calls.
        return ((AdRequestState) consentHolder.flow.getValue()).adType == AdType.AdSupported;
    }

    public final void updateState(boolean formAvailable, boolean incrementVersion, boolean formDismissed) {
        // Runs first so the consent flag and SDK start are settled before this method's own state
        // write.
        applyConsentAndInitialize();
        // True only for consent status code 3; it is passed to copy alongside formAvailable.
        boolean consentObtained = consentInfo.getConsentStatus() == 3;
        MutableLongState stateFlow = mutableState;
        Object current;
        AdConfig config;
        // Each pass rebuilds the config from the latest value and retries if another thread
        // changed it in between. With incrementVersion true, a stored version of 4 is passed as 5;
        // with false it is passed unchanged.
        do {
            current = stateFlow.getValue();
            config = (AdConfig) current;
            config = AdConfig.copy(config, config.consentGiven, consentObtained, formAvailable, false, config.version + (incrementVersion ? 1 : 0), 32);
            // The first copy's result goes through a second copy that supplies formDismissed, and
            // only that final object is offered to compareAndSet.
            config = AdConfig.copy(config, false, false, false, formDismissed, 0, 111);
        } while (!stateFlow.compareAndSet(current, config));

    }

    public final void applyConsentAndInitialize() {
        // Users who are not ad-supported skip everything: no preference write, no flow change, no
        // SDK start.
        if (isAdSupported()) {
            boolean consentGiven = consentInfo.isConsentGiven();
            SharedPreferences preferences = prefs;
            preferences.getClass();
            SharedPreferences.Editor editor = preferences.edit();
            editor.getClass();
            // With consent the key is removed; without it the key is set to 0. apply updates the
            // in-memory preferences at once and writes to disk in the background.
            if (consentGiven) {
                editor.remove("gad_has_consent_for_cookies");
            } else {
                editor.putInt("gad_has_consent_for_cookies", 0);
            }
            editor.apply();
            MutableLongState mutableState = this.mutableState;
            Object current;
            AdConfig config;
            do {
                current = mutableState.getValue();
                config = (AdConfig) current;
            } while (!mutableState.compareAndSet(current, AdConfig.copy(config, consentGiven, false, false, false, config.version + (config.consentGiven != consentGiven ? 1 : 0), 61)));
            // isAdSupported is checked again because the holder's value may have changed. The
            // plain get skips the compareAndSet once initialization has started, and compareAndSet
            // lets only one thread through.
            boolean adSupported = isAdSupported();
            boolean isTrue = initStarted.get();
            if (adSupported && !isTrue && initStarted.compareAndSet(false, true)) {
                Context context = this.context;
                InitCallback callback = new InitCallback(this);
                MobileAdsInitializer initializer = MobileAdsInitializer.getInstance();
                // Under stateLock a caller either queues its callback behind an initialization
                // already running, gets the finished status at once, or claims the initialization
                // itself. Both early returns also skip creating the three ad managers below.
                synchronized (initializer.stateLock) {
                    if (initializer.initializing) {
                        initializer.pendingCallbacks.add(callback);
                        return;
                    }
                    if (initializer.initialized) {
                        callback.onResult(initializer.getInitializationStatus());
                        return;
                    }
                    initializer.initializing = true;
                    initializer.pendingCallbacks.add(callback);
                }

                Object lock = initializer.initLock;
                synchronized (lock) {
                    try {
                        // A RemoteException during settings-manager setup is only logged, and
                        // initialization continues.
                        initializer.setContext(context);
                        SettingService settingService = initializer.settingManager;
                        if (settingService != null) {
                            settingService.setFilter(new InitFilter(initializer));
                            initializer.settingManager.updateSettings(new SettingsRequest());
                        }
                    } catch (RemoteException e) {
                        SdkLog.error("MobileAdsSettingManager initialization failed", e);
                    }
                    SdkSettings.apply(context);
                    // Chooses the thread the SDK initializes on.
                    chooseThread: {
                        // The background executor is used only when both the background build flag
                        // and the stored backgroundInitFlag are set. Otherwise, with the calling
                        // build flag set, the stored flag picks the calling executor over inline.
                        // Every remaining case initializes inline on this thread.
                        if ((Boolean) BuildFlags.background.get()) {
                            Flag flag = SdkSettings.backgroundInitFlag;
                            if ((Boolean) Flags.sdkFlags.store.get(flag)) {
                                SdkLog.info("Initializing on bg thread");
                                SdkExecutors.background.execute(new InitRunnable(initializer));
                                break chooseThread;
                            }
                        }
                        if ((Boolean) BuildFlags.calling.get()) {
                            Flag flag = SdkSettings.backgroundInitFlag;
                            if ((Boolean) Flags.sdkFlags.store.get(flag)) {
                                SdkExecutors.calling.execute(new CallingRunnable(initializer));
                            } else {
                                SdkLog.info("Initializing on calling thread");
                                initializer.initialize();
                            }
                        } else {
                            SdkLog.info("Initializing on calling thread");
                            initializer.initialize();
                        }
                    }
                    // The three ad managers are created after the thread choice, still under
                    // initLock, whichever thread runs initialize.
                    initializer.interstitial = new InterstitialAdManager(context, AdFormatKind.INTERSTITIAL);
                    initializer.rewarded = new RewardedAdManager(context, AdFormatKind.REWARDED);
                    initializer.appOpen = new AppOpenAdManager(context, AdFormatKind.APP_OPEN_AD);
                }
            }
        }
    }

}
