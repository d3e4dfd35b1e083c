/*
 * Hosts the main recording UI as Compose content and keeps its navigation state in observable
 * values: current tab, requested primary page, external record request counter, and the
 * consent-deferred, resumed and background-restricted flags. Hilt wiring comes from a lazily
 * created component manager, a wrapped default ViewModel factory, and a retained saved-state
 * holder that createWithSavedStateHolder sets up before anything else in onCreate. onCreate fixes
 * orientation, installs edge-to-edge, launches two lifecycle coroutines, restores state from the
 * bundle or handles the launch intent, then attaches or reuses the Compose host. onNewIntent feeds
 * the same handleIntent, which changes tabs through selectTab. The lifecycle callbacks pause and
 * resume banner ads, refresh billing, and open a playback-service connection in onStart that
 * onStop releases.
 */
package com.telrodor.recorder;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityInjectionListener;
import unnamed.AdController;
import unnamed.AdResult;
import unnamed.AdRequestState;
import unnamed.AdSlot;
import unnamed.AdViewRegistry;
import unnamed.ArtworkSourceFactory;
import unnamed.BannerAd;
import unnamed.BannerKind;
import unnamed.BarStyleDefaults;
import unnamed.BillingManager;
import unnamed.BillingRepository;
import unnamed.BoundsHelper;
import unnamed.ClassNameUtils;
import unnamed.ComponentBuilder;
import unnamed.ComponentFactory;
import unnamed.ComponentRecorder;
import unnamed.ComponentTracker;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.ComposeLayout;
import unnamed.ConsentManager;
import unnamed.ControllerListener;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeHolder;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeSupport;
import unnamed.EntryPoint;
import unnamed.EntryPointLookup;
import unnamed.InvalidArguments;
import unnamed.KotlinChecks;
import unnamed.LibraryExtrasProducer;
import unnamed.LibraryFactoryProducer;
import unnamed.LibraryStoreProducer;
import unnamed.Logger;
import unnamed.LooperDispatcher;
import unnamed.IntState;
import unnamed.MessageSink;
import unnamed.MutableIntValue;
import unnamed.MutableValue;
import unnamed.RecordStageExtrasProducer;
import unnamed.RecordStageFactoryProducer;
import unnamed.RecordViewModel;
import unnamed.RecorderScreenContent;
import unnamed.RecorderStartupTask;
import unnamed.RecorderStateTask;
import unnamed.RecorderUiState;
import unnamed.RecorderViewModel2;
import unnamed.RecordingPlaybackInfo;
import unnamed.RecordingItem;
import unnamed.RetainedComponentFactory;
import unnamed.RetainedComponentManager;
import unnamed.RetainedComponentViewModel;
import unnamed.SavedStateHolder;
import unnamed.ScreenMode;
import unnamed.ServiceBackgroundState;
import unnamed.ServiceBinder;
import unnamed.ServiceEventHandler;
import unnamed.StateFactory;
import unnamed.SystemBarStyle;
import unnamed.SystemBarStyleView;
import unnamed.SystemBarStyler;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelResolver;
import unnamed.WhenBranches;

/**
 * Main activity for recording audio.
 */
public final class RecorderActivity extends ComponentActivity implements GeneratedComponentManager<Object> {

    public static final int STABILITY = 0;

    /**
     * Counter value meaning no external record request. Each RECORD intent increments the counter
     * by one.
     */
    private static final int EXTERNAL_RECORD_REQUEST_NONE = 0;

	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate. Renaming one makes the
	 * next restore fall back to defaults.
	 */
	private static final String STATE_SELECTED_TAB          = "selected_tab";
	private static final String STATE_SELECTED_PRIMARY_PAGE = "selected_primary_page";
	private static final String STATE_EXTERNAL_REQUEST      = "external_record_request";
	private static final String STATE_EXTERNAL_CONSENT      = "external_record_consent_deferred";

    public MessageSink miscHandler;

    public BillingManager billingManager;

    public ConsentManager consentManager;

    public AdController adController;

    public LooperDispatcher mainThreadHandler;

    /**
     * volatile lets the double-checked creation in getActivityComponent publish a fully
     * constructed manager to other threads.
     */
    public volatile ComponentRecorder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean appComponentsSetupDone = false;

	/**
	 * Observable state read by the Compose content. All of it is created in the constructor, so it
	 * exists before onCreate runs.
	 */
	public final MutableValue currentScreen;
	public final MutableValue requestedPrimaryPage;
	public final MutableIntValue externalRecordRequestId;
	public final MutableValue activityResumed;
	public final MutableValue backgroundRestricted;
	public final MutableValue externalRecordConsentDeferred;

    /**
     * Lazily resolves RecorderViewModel2 with the given store, factory and extras producers.
     * Nothing is created until the first getValue.
     */
    public final ViewModelLazy defaultViewModels;

    /**
     * Lazily resolves RecordViewModel on first getValue, with its own store, factory and extras
     * producers.
     */
    public final ViewModelLazy picViewModels;

    public RecorderActivity() {
        // Context-available listeners fire inside ComponentActivity's onCreate, that is, during
        // the super.onCreate call made by createWithSavedStateHolder.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
        currentScreen = StateFactory.mutableStateOf(ScreenMode.Recorder);
        requestedPrimaryPage = StateFactory.mutableStateOf(EntryPoint.Recorder);
        externalRecordRequestId = new IntState(EXTERNAL_RECORD_REQUEST_NONE);
        Boolean initial = Boolean.FALSE;
        activityResumed = StateFactory.mutableStateOf(initial);
        backgroundRestricted = StateFactory.mutableStateOf(initial);
        externalRecordConsentDeferred = StateFactory.mutableStateOf(initial);
        RecordStageFactoryProducer recordStageFactory = new RecordStageFactoryProducer(this);
        defaultViewModels = new ViewModelLazy(
                ClassNameUtils.of(RecorderViewModel2.class),
                new BoundsHelper(this), recordStageFactory, new RecordStageExtrasProducer(this)
        );
        LibraryFactoryProducer libraryFactory = new LibraryFactoryProducer(this);
        picViewModels = new ViewModelLazy(
                ClassNameUtils.of(RecordViewModel.class),
                new LibraryStoreProducer(this), libraryFactory, new LibraryExtrasProducer(this));
    }

    /**
     * The unsynchronized check skips the lock once the manager exists. The second check inside the
     * lock stops two threads from both creating one.
     */
    public final ComponentRecorder getActivityComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentRecorder(RecorderActivity.this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // HiltViewModelFactory builds view models whose keys are in the component's map through
        // the Hilt builder, and falls back to the platform default factory for all others.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl component = (ActivityComponentImpl) (DefaultViewModelFactories.ActivityEntryPoint)
                EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
        Map keys = component.viewModelKeys();
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(component.singletonComponent, component.retainedComponent);
        return new HiltViewModelFactory(keys, Objects.requireNonNull(factory), builder);
    }

    /**
     * Creates activity. Basic preparation
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: it runs super.onCreate, which performs injection, and attaches the
        // retained saved-state holder before any other field is used.
        createWithSavedStateHolder(savedInstanceState);

        // Lock portrait on narrow screens outside of multi-window mode
        Configuration configuration = getResources().getConfiguration();
        int orientation;
        // Portrait is locked only outside multi-window with a smallest width from 1 to 599 dp. For
        // example, 411 gives portrait, while 800 or an undefined 0 leaves orientation unspecified.
        if (!isInMultiWindowMode()) {
            int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
            if (1 <= smallestScreenWidthDp && smallestScreenWidthDp < 600) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        // Requests orientation only when it differs from the current request.
        if (getRequestedOrientation() != orientation) {
            setRequestedOrientation(orientation);
        }

        // Created here and destroyed in onDestroy. onPause and onResume require it to be set.
        adController = new AdController(this);

        // Edge to edge with default system bar styles
        SystemBarStyle statusBarStyle = new SystemBarStyle(new BarStyleDefaults());
        SystemBarStyle navigationBarStyle = new SystemBarStyle(new BarStyleDefaults());
        View decorView = getWindow().getDecorView();
        // The implementation is chosen once by SDK tier (35+, 30+, otherwise base) and cached in a
        // static field, so later activities reuse it.
        EdgeToEdgeBase impl = EdgeToEdgeSupport.impl;
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                impl = new EdgeToEdgeApi35();
            } else if (sdk >= 30) {
                impl = new EdgeToEdgeApi30();
            } else {
                impl = new EdgeToEdgeBase();
            }
            EdgeToEdgeSupport.impl = impl;
        }
        EdgeToEdgeImpl edgeToEdge = impl;
        SystemBarStyler styler = new SystemBarStyler(edgeToEdge, statusBarStyle, navigationBarStyle, this, decorView);
        // Add the tagged style view to the decor only once
        ViewGroup group = (ViewGroup) decorView;
        int index = 0;
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new SystemBarStyleView(styler, context);
                view.setTag(edgeToEdge);
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            int next = index + 1;
            View childAt = group.getChildAt(index);
            // A null child at an index below getChildCount is treated as out of range.
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof EdgeToEdgeImpl) {
                break;
            }
            index = next;
        }
        // Applies the status and navigation bar styles immediately.
        styler.run();
        Window window = getWindow();
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window);
        getWindow().setNavigationBarContrastEnforced(false);
        // Runs RecorderStartupTask in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        CoroutineBuilders.launch(CoroutineScopeHolder.lifecycleScope(RecorderActivity.this), null, new RecorderStartupTask(this, null), 3);

        // Restore nav-tab and external-request state
        if (savedInstanceState != null) {
            // A missing key reads as 0. The id is matched against ScreenMode.ENTRIES, and if no
            // entry matches, found is null and nothing is restored.
            int tabId = savedInstanceState.getInt(STATE_SELECTED_TAB);
            Iterator iterator = ScreenMode.ENTRIES.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((ScreenMode) found).id != tabId);
            ScreenMode restoredScreen = (ScreenMode) found;
            if (restoredScreen != null) {
                currentScreen.setValue(restoredScreen);
                // Same mapping as selectTab: ordinal 0 sets the Recorder page, 1 sets Library, and
                // 2 leaves the page unchanged. Any other ordinal calls noMatch and returns from
                // onCreate, skipping everything below.
                int ordinal = restoredScreen.ordinal();
                EntryPoint primaryPage;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenBranches.noMatch();
                            return;
                        }
                        primaryPage = null;
                    } else {
                        primaryPage = EntryPoint.Library;
                    }
                } else {
                    primaryPage = EntryPoint.Recorder;
                }
                if (primaryPage != null) {
                    requestedPrimaryPage.setValue(primaryPage);
                }
            }
        }

        // The saved primary page overrides the one derived from the tab. An unknown id gives null
        // and keeps the earlier value.
        if (savedInstanceState != null) {
            int primaryPageId = savedInstanceState.getInt(STATE_SELECTED_PRIMARY_PAGE);
            EntryPoint restoredPrimaryPage = EntryPointLookup.fromId(primaryPageId);
            if (restoredPrimaryPage != null) {
                requestedPrimaryPage.setValue(restoredPrimaryPage);
            }
        }

        // Restores the pending request counter on recreation, or starts at 0 on a fresh launch.
        int externalRequestId =
				savedInstanceState != null
						? savedInstanceState.getInt(STATE_EXTERNAL_REQUEST)
						: EXTERNAL_RECORD_REQUEST_NONE;
        externalRecordRequestId.setIntValue(externalRequestId);

        Boolean consentDeferred =
				savedInstanceState != null ? savedInstanceState.getBoolean(STATE_EXTERNAL_CONSENT) : false;
        externalRecordConsentDeferred.setValue(consentDeferred);

        // The launch intent is only handled on a fresh start, not on recreation
        if (savedInstanceState == null) {
			handleIntent(getIntent());
		}
        // Launched after the state above is restored, in the same lifecycle scope.
        CoroutineBuilders.launch(CoroutineScopeHolder.lifecycleScope(RecorderActivity.this), null, new RecorderStateTask(this, null), 3);

        // Reuse an existing compose host if there is one
        RecorderScreenContent content = new RecorderScreenContent(this);
        ComposableLambdaImpl composable = new ComposableLambdaImpl(-1828103420, true, content);
        // If the content frame already holds a ComposeHost, only its content is replaced, and the
        // method returns before a second host can be added.
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHost existingHost;
        if (existing instanceof ComposeHost) {
            existingHost = (ComposeHost) existing;
        } else {
            existingHost = null;
        }
        if (existingHost != null) {
            existingHost.setParentCompositionContext(null);
            existingHost.setContent(composable);
            return;
        }
        ComposeHost host = new ComposeHost(this);
        host.setParentCompositionContext(null);
        host.setContent(composable);
        View hostDecorView = getWindow().getDecorView();
        // Compose finds the lifecycle, ViewModelStore and saved-state owners through view-tree
        // tags. The activity is set only where no owner exists yet, so existing owners are kept.
        if (ViewTreeLifecycleOwner.get(hostDecorView) == null) {
            hostDecorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(hostDecorView) == null) {
            hostDecorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (CoroutineScopeHolder.findSavedStateRegistryOwner(hostDecorView) == null) {
            hostDecorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(host, ComposeLayout.DEFAULT_PARAMS);
    }

    /**
     * Destroys activity
     */
    @Override
    public final void onDestroy() {
        // Ads are destroyed before tearDown runs super.onDestroy and clears the holder's extras.
        AdController controller = adController;
        if (controller == null) {
            KotlinChecks.throwUninitialized("adController");
            throw null;
        }
        controller.destroy();
        tearDown();
    }

    /**
     * Sets correct orientation on multi-window mode changes
     */
    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindow, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindow, newConfig);
        int orientation;
        if (!isInMultiWindow) {
            int smallestScreenWidthDp = newConfig.smallestScreenWidthDp;
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // Same rule as in onCreate, written inverted: 411 gives portrait, while 0 or 720 gives
            // unspecified.
            if (1 > smallestScreenWidthDp || smallestScreenWidthDp >= 600) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        if (getRequestedOrientation() != orientation) {
            setRequestedOrientation(orientation);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		handleIntent(intent);
    }

    @Override
    public final void onPause() {
        // Every registered banner is paused, whereas onResume resumes only the current placement's
        // banner.
        activityResumed.setValue(Boolean.FALSE);
        AdController controller = adController;
        if (controller == null) {
            KotlinChecks.throwUninitialized("adController");
            throw null;
        }
        controller.resumed = false;
        AdViewRegistry registry = controller.registry;
        for (Map.Entry entry : (Set<Map.Entry>) registry.entries.entrySet()) {
            BannerAd banner = (BannerAd) ((AdSlot) entry.getValue()).ad;
            banner.view.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        activityResumed.setValue(Boolean.TRUE);

        BillingManager manager = billingManager;
        if (manager == null) {
            KotlinChecks.throwUninitialized("billingManager");
            throw null;
        }
        BillingRepository repository = manager.repository;
        MutableStateFlow state = repository.stateFlow;
        // Atomically update the billing state
        Object value;
        // Compare-and-set loop: it reads the current AdRequestState, builds a copy and retries if
        // another thread changed the value in between, so no concurrent update is lost.
        while (!state.compareAndSet(value = state.getValue(), AdRequestState.copy((AdRequestState) value, null, true, 3))) {
        }
        // A ready client refreshes purchases and product details directly. Otherwise the
        // repository reconnects first.
        if (repository.client.billingClient.isReady()) {
            repository.queryPurchases();
            repository.queryProductDetails(null);
        } else {
            repository.connect();
        }

        AdController controller = adController;
        if (controller == null) {
            KotlinChecks.throwUninitialized("adController");
            throw null;
        }
        // Only the banner for the current placement is resumed. If there is no placement or slot,
        // nothing resumes.
        controller.resumed = true;
        BannerKind current = controller.currentPlacement;
        if (current != null) {
            AdViewRegistry registry = controller.registry;
            AdSlot slot = (AdSlot) registry.entries.get(current);
            BannerAd banner = (BannerAd) (slot != null ? slot.ad : null);
            if (banner != null) {
                banner.view.resume();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Tab and page are stored by id, not ordinal, and onCreate restores them by searching for
        // the matching id.
        outState.putInt(STATE_SELECTED_TAB, ((ScreenMode) currentScreen.getValue()).id);
        outState.putInt(STATE_SELECTED_PRIMARY_PAGE, ((EntryPoint) requestedPrimaryPage.getValue()).id);
        outState.putInt(STATE_EXTERNAL_REQUEST, externalRecordRequestId.getIntValue());
        outState.putBoolean(STATE_EXTERNAL_CONSENT, (Boolean) externalRecordConsentDeferred.getValue());
    }

    @Override
    public final void onStart() {
        super.onStart();
        final ActivityManager am = getSystemService(ActivityManager.class);
        // A null ActivityManager counts as not restricted. onStop resets the flag to false.
        Boolean restricted = am != null && am.isBackgroundRestricted();
        backgroundRestricted.setValue(restricted);

        Context appContext = getApplicationContext();
        // Builds a new controller connection to PlaybackService on each start. The dispatcher is
        // kept in mainThreadHandler so onStop can release it.
        ServiceBinder svc = new ServiceBinder(
                getApplicationContext(),
                new ComponentName(this, PlaybackService.class)
        );
        Bundle sessionExtras = Bundle.EMPTY;
        ControllerListener listener = new ControllerListener();
        Looper mainLooper = CoroutineUtils.getCurrentOrMainLooper();
        LooperDispatcher mainScope = new LooperDispatcher(mainLooper);
        ServiceEventHandler serviceEventHandler;
        // An artwork event handler is created only when the service reports artwork support.
        // Otherwise null is passed.
        if (svc.info.hasArtworkSupport()) {
            ArtworkSourceFactory sourceFactory = new ArtworkSourceFactory(appContext);
            ServiceBackgroundState serviceController = new ServiceBackgroundState(sourceFactory);
            serviceEventHandler = new ServiceEventHandler(serviceController);
        } else {
            serviceEventHandler = null;
        }
        ComponentFactory sessionInitializer = new ComponentFactory(
                appContext, svc, sessionExtras, listener, mainLooper, mainScope, serviceEventHandler
        );
        CoroutineUtils.postOrRun(new Handler(mainLooper), new ComponentTracker(mainScope, sessionInitializer));
        this.mainThreadHandler = mainScope;

        // The ComponentBuilder listener runs on the main executor.
        mainScope.addListener(new ComponentBuilder(mainScope), this.getMainExecutor());
    }

    @Override
    public final void onStop() {
        backgroundRestricted.setValue(Boolean.FALSE);

        // Releases the connection made in onStart and clears the field, so a second onStop does
        // nothing.
        LooperDispatcher handler = mainThreadHandler;
        if (handler != null) {
            ComponentFactory.release(handler);
        }
        mainThreadHandler = null;
        super.onStop();
    }

    /**
     * Switches to the given tab and its primary page
     */
    public final void selectTab(ScreenMode targetScreen) {
        // The primary page is updated even when the tab is already current. For example, selecting
        // Recorder while on Recorder still resets the page to EntryPoint.Recorder. Ordinal 2
        // leaves the page unchanged.
        switch (targetScreen.ordinal()) {
            case 0:
                requestedPrimaryPage.setValue(EntryPoint.Recorder);
                break;
            case 1:
                requestedPrimaryPage.setValue(EntryPoint.Library);
                break;
            case 2:
                break;
            default:
                WhenBranches.noMatch();
                return;
        }
        if (currentScreen.getValue() == targetScreen) {
            // Already current — nothing to do.
            return;
        }

        // Update the current tab state
        currentScreen.setValue(targetScreen);
    }

    /**
     * Calls the super onCreate and hands the creation extras to the retained saved state holder
     */
    public final void createWithSavedStateHolder(Bundle bundle) {
        // Fetches RetainedComponentViewModel under the
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" prefix plus its class name, which is
        // the key ViewModelProvider itself uses, so the same instance is returned across
        // configuration changes. The holder's extras are set only while still null and only for a
        // ComponentActivity. A class without a qualified name raises an error instead.
        super.onCreate(bundle);
        ComponentRecorder manager = getActivityComponent();
        RetainedComponentManager retained = manager.retainedManager;
        ComponentActivity activity = retained.activity;
        RecorderActivity hostActivity = retained.hostActivity;
        RetainedComponentFactory factory = new RetainedComponentFactory(hostActivity);
        ViewModelStore store = activity.getViewModelStore();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        ViewModelResolver resolver = new ViewModelResolver(store, factory, extras);
        KClass viewModelClass = ClassNameUtils.of(RetainedComponentViewModel.class);
        String name = viewModelClass.getQualifiedName();
        if (name != null) {
            SavedStateHolder holder = ((RetainedComponentViewModel) resolver.get(viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name))).savedStateHolder;
            manager.savedStateHolder = holder;
            if (holder.extras == null) {
                CreationExtras currentExtras = manager.activity.getDefaultViewModelCreationExtras();
                if (holder.isComponentActivity) {
                    holder.extras = currentExtras;
                    return;
                }
                Logger.illegalState("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            return;
        }
        InvalidArguments.raise("Local and anonymous classes can not be ViewModels");
    }

    public final void tearDown() {
        // After super.onDestroy, the retained holder's extras are cleared so they do not outlive
        // this activity instance.
        super.onDestroy();
        final SavedStateHolder holder = getActivityComponent().savedStateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    public final void handleIntent(Intent intent) {
        // Intents relaunched from recents carry FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, so an old
        // RECORD or OPEN_PLAYBACK action is not handled again.
        if (intent == null || (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return;
        }

        // RECORD defers consent, switches to the Recorder tab and bumps the request counter, for
        // example from 0 to 1. Clearing the action stops the same Intent object from triggering
        // again.
        boolean isRecordAction = KotlinChecks.areEqual(intent.getAction(), "com.telrodor.recorder.action.RECORD");
        Object match = null;
        if (isRecordAction) {
			externalRecordConsentDeferred.setValue(Boolean.TRUE);
			selectTab(ScreenMode.Recorder);
			MutableIntValue requests = externalRecordRequestId;
			requests.setIntValue(requests.getIntValue() + 1);
            intent.setAction(null);
        } else if (KotlinChecks.areEqual(intent.getAction(), "com.telrodor.recorder.action.OPEN_PLAYBACK")) {
			// Stay on the current tab only when the library already shows the current recording
			final ScreenMode requestedScreen = (ScreenMode) currentScreen.getValue();
			final AdResult preview = ((RecorderUiState) ((RecorderViewModel2) defaultViewModels.getValue()).uiState.getValue()).renameState;
			final RecordingItem currentItem = preview != null ? preview.preview : null;
			final Integer playing = currentItem != null ? currentItem.recording.id : null;
			final String libPath =
					((RecordingPlaybackInfo) ((RecordViewModel) picViewModels.getValue()).getState().getValue()).currentRoute;
			// For example, with recording 7 in the preview and a library route of "rec/7", the tab
			// stays as it is. With no preview, or any other route, the Recordings tab is selected.
			ScreenMode target =
					playing == null || !KotlinChecks.areEqual(libPath, "rec/" + playing.intValue())
							? ScreenMode.Recordings
							: requestedScreen;
			selectTab(target);
            intent.setAction(null);
        }

		// The extra carries the persisted tab id
		int tabIdExtra = intent.getIntExtra("extra_selected_tab", -1);
		Iterator iterator = ScreenMode.ENTRIES.iterator();
		while (iterator.hasNext()) {
			Object candidate = iterator.next();
			if (((ScreenMode) candidate).id == tabIdExtra) {
				match = candidate;
				break;
			}
		}
		ScreenMode selectedScreen = (ScreenMode) match;
		if (selectedScreen != null) {
            selectTab(selectedScreen);
        }
        intent.removeExtra("extra_selected_tab");
    }

}
