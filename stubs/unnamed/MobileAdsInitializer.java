// Stand-in for the Google Mobile Ads SDK's initializer (not served here), whose MobileAds.initialize
// ConsentManager calls inlined: the classes below are the pieces that code touches. No ad server
// is contacted: initialization ends at once on the calling thread and tells the waiting callbacks;
// there is no settings service, every SDK flag is off, and the full-screen ad managers hold nothing.
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    public final Object stateLock = new Object();
    public final Object initLock = new Object();
    public final List<InitCallback> pendingCallbacks = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Context context;
    public SettingService settingManager;
    public InterstitialAdManager interstitial;
    public RewardedAdManager rewarded;
    public AppOpenAdManager appOpen;

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The adapters' states: this SDK has no mediation adapters. */
    public Map<String, Object> getInitializationStatus() {
        return Collections.emptyMap();
    }

    public void initialize() {
        List<InitCallback> callbacks;
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (InitCallback callback : callbacks) {
            callback.onResult(getInitializationStatus());
        }
    }
}

interface SettingService {
    void setFilter(InitFilter filter) throws RemoteException;

    void updateSettings(SettingsRequest request) throws RemoteException;
}

final class InitFilter {
    InitFilter(MobileAdsInitializer initializer) {
    }
}

final class SettingsRequest {
}

final class SdkLog {
    static void error(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }

    static void info(String message) {
        Log.i("Ads", message);
    }
}

final class Flag {
}

final class SdkSettings {
    static final Flag backgroundInitFlag = new Flag();

    static void apply(Context context) {
    }
}

final class BuildFlags {
    static final Supplier<Boolean> background = () -> false;
    static final Supplier<Boolean> calling = () -> false;
}

final class Flags {
    static final Flags sdkFlags = new Flags();
    final Map<Flag, Boolean> store = Collections.singletonMap(SdkSettings.backgroundInitFlag, false);
}

final class SdkExecutors {
    static final Executor background = Runnable::run;
    static final Executor calling = Runnable::run;
}

final class InitRunnable implements Runnable {
    final MobileAdsInitializer initializer;

    InitRunnable(MobileAdsInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.initialize();
    }
}

final class CallingRunnable implements Runnable {
    final MobileAdsInitializer initializer;

    CallingRunnable(MobileAdsInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.initialize();
    }
}

enum AdFormatKind {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}

final class InterstitialAdManager {
    InterstitialAdManager(Context context, AdFormatKind kind) {
    }
}

final class RewardedAdManager {
    RewardedAdManager(Context context, AdFormatKind kind) {
    }
}

final class AppOpenAdManager {
    AppOpenAdManager(Context context, AdFormatKind kind) {
    }
}
