/*
 * Builds the recorder screen in Jetpack Compose and lays out its adaptive main and footer panes.
 * RecorderContent resolves five view models from the current ViewModelStoreOwner and collects
 * their state together with the billing, consent and ad-controller flows. From these it derives
 * the record, dialog and ad flags, launches keyed effects and hands everything to a scaffold whose
 * main content and bottom bar are remembered lambdas. AdBannerContent is the pane-level
 * composable, holding its own remembered slot state and a produced transition state for
 * AdaptiveLayout. Both functions build per-parameter change bitmasks to decide whether to skip,
 * and register a restart block that calls them again with the same arguments. Remembered values
 * are matched by call position, so the order of rememberedValue/updateRememberedValue pairs and
 * the replace groups must stay fixed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.compose.material3.SnackbarHostState;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.telrodor.recorder.R;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Abstract and holding only static members, so callers use it without an instance.
 */
public abstract class RecorderScreenKt {
   public static final int DEFAULT_FLAGS = 0;

   /**
    * Composes the whole recorder screen; $composer and $changed carry composition state and the
    * caller's change bits, and the other parameters feed the derived flags, effects and the
    * MainContent lambda.
    */
   public static final void RecorderContent(ScreenMode mode, EntryPoint entryPoint, Transform onNavigate, int navigationCode, MessageSink messages, BillingManager preferences, ConsentManager consentManager, AdController recorderState, boolean adsEnabled, Supplier onRequestAd, long timestampMs, boolean permissionGranted, boolean hasRequestedPermission, Supplier onBeforeRecord, boolean onRequestNotificationPermission, Supplier onEntryPointConsumed, ComposeScope $composer, int $changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNavigate, "onNavigate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messages, "messages");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recorderState, "recorderState");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRequestAd, "onRequestAd");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBeforeRecord, "onBeforeRecord");
      $composer.startRestartGroup(1651133046);
      // Change flags used to decide whether this composition can be skipped
      int $dirty = $changed | ($composer.changed(mode.ordinal()) ? 4 : 2) | ($composer.changed(entryPoint.ordinal()) ? 32 : 16) | ($composer.changedInstance(onNavigate) ? 256 : 128);
      $dirty |= $composer.changed(navigationCode) ? 2048 : 1024;
      $dirty |= $composer.changed(messages) ? 16384 : 8192;
      $dirty |= ($composer.changedInstance(preferences) ? 131072 : 65536) | ($composer.changedInstance(consentManager) ? 1048576 : 524288) | ($composer.changedInstance(recorderState) ? 8388608 : 4194304)
            | ($composer.changed(adsEnabled) ? 67108864 : 33554432) | ($composer.changedInstance(onRequestAd) ? 536870912 : 268435456);
      int $dirty1 = ($composer.changed(timestampMs) ? 4 : 2) | ($composer.changed(permissionGranted) ? 32 : 16) | ($composer.changed(hasRequestedPermission) ? 256 : 128) | ($composer.changedInstance(onBeforeRecord) ? 2048 : 1024)
            | ($composer.changed(onRequestNotificationPermission) ? 16384 : 8192) | ($composer.changedInstance(onEntryPointConsumed) ? 131072 : 65536);
      // Each parameter owns a three-bit group in which changed() sets the group's low bit (2, 16,
      // 128, ...) when unchanged and the next bit (4, 32, 256, ...) when changed. 306783378 is
      // 0x12492492, the mask without bit 0, so equality means every masked group reported
      // unchanged and bit 0 is clear. For example, if navigationCode changes, its group holds 2048
      // instead of 1024, bit 1024 is missing, the comparison fails and the body runs. $dirty1 is
      // checked the same way against 74898 (0x12492) over its six groups.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || (0x12493 & $dirty1) != 74898)) {
         ViewModelStoreOwner owner = ViewModelOwnerLocal.current($composer);
         // No view model can be resolved without an owner, so the call throws before anything
         // below runs.
         if (owner == null) {
            CoroutineUtils.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }

         // The factory and creation extras come from the same owner that is then passed to
         // resolve, so the instance is scoped to that owner's store.
         ViewModelFactory factory = ViewModelFactories.factoryFor(ViewModelStoreHelper.store(owner), $composer);
         CreationExtras extras = ViewModelStoreHelper.creationExtras(owner);
         RecordViewModel recordViewModel = (RecordViewModel)ViewModelResolver.resolve(ReflectionHelper.getKotlinClass(RecordViewModel.class), owner, factory, extras, $composer);
         // recordState is read later by NavigationEffect and MainContent; the other view models
         // are collected with collectAsState instead.
         MutableState recordState = StateHolderFactory.observeAsState(recordViewModel.getState(), $composer);
         // Each later view-model lookup reads the owner local again and applies the same null rule
         // before resolving.
         owner = ViewModelOwnerLocal.current($composer);
         if (owner == null) {
            CoroutineUtils.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }

         factory = ViewModelFactories.factoryFor(ViewModelStoreHelper.store(owner), $composer);
         extras = ViewModelStoreHelper.creationExtras(owner);
         RecorderViewModel2 recorderViewModel = (RecorderViewModel2)ViewModelResolver.resolve(ReflectionHelper.getKotlinClass(RecorderViewModel2.class), owner, factory, extras, $composer);
         MutableState recorderUiState = StateFactory.collectAsState(recorderViewModel.uiState, $composer);
         owner = ViewModelOwnerLocal.current($composer);
         if (owner == null) {
            CoroutineUtils.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }

         factory = ViewModelFactories.factoryFor(ViewModelStoreHelper.store(owner), $composer);
         extras = ViewModelStoreHelper.creationExtras(owner);
         RecordingLibraryViewModel libViewModel = (RecordingLibraryViewModel)ViewModelResolver.resolve(ReflectionHelper.getKotlinClass(RecordingLibraryViewModel.class), owner, factory, extras, $composer);
         MutableState libState = StateFactory.collectAsState(libViewModel.uiState, $composer);
         owner = ViewModelOwnerLocal.current($composer);
         if (owner == null) {
            CoroutineUtils.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }

         factory = ViewModelFactories.factoryFor(ViewModelStoreHelper.store(owner), $composer);
         extras = ViewModelStoreHelper.creationExtras(owner);
         PreferencesViewModel prefViewModel = (PreferencesViewModel)ViewModelResolver.resolve(ReflectionHelper.getKotlinClass(PreferencesViewModel.class), owner, factory, extras, $composer);
         MutableState settingsState = StateFactory.collectAsState(prefViewModel.flags, $composer);
         MutableState adRequest = StateFactory.collectAsState(preferences.adRequestState, $composer);
         MutableState adConfigState = StateFactory.collectAsState(consentManager.state, $composer);
         StateHolder elapsedMs = StateFactory.collectAsState(recorderState.elapsedMs, $composer);
         // Preview mode comes from the recorder view model's UI state and gates recording, mode
         // selection and several effects below.
         boolean isPreviewMode = PreviewUtils.isPreview((RecorderUiState)recorderUiState.getValue());
         Context context = (Context)$composer.consume(AndroidLocals.localContext);
         Resources resources = (Resources)$composer.consume(AndroidLocals.localResources);
         owner = ViewModelOwnerLocal.current($composer);
         if (owner == null) {
            CoroutineUtils.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }

         factory = ViewModelFactories.factoryFor(ViewModelStoreHelper.store(owner), $composer);
         extras = ViewModelStoreHelper.creationExtras(owner);
         StorageRecoveryViewModel storageViewModel = (StorageRecoveryViewModel)ViewModelResolver.resolve(ReflectionHelper.getKotlinClass(StorageRecoveryViewModel.class), owner, factory, extras, $composer);
         Object[] noInputs = new Object[0];
         // rememberedValue returns ComposeDefaults.EMPTY only on the first composition at this
         // slot, so the handler is created once and then reused from the slot.
         Object cached = $composer.rememberedValue();
         EmptyValue empty = ComposeDefaults.EMPTY;
         if (cached == empty) {
            cached = new ClickHandler();
            $composer.updateRememberedValue(cached);
         }

         // The initializer is cached in its own slot first so the same instance is handed to
         // rememberState on every recomposition.
         IntState ratingCount = (IntState)RememberStatesKt.rememberState(noInputs, (Supplier)cached, $composer, 48);
         Object[] noInputs2 = new Object[0];
         cached = $composer.rememberedValue();
         if (cached == empty) {
            cached = new DismissHandler();
            $composer.updateRememberedValue(cached);
         }

         IntState whatsNewCount = (IntState)RememberStatesKt.rememberState(noInputs2, (Supplier)cached, $composer, 48);
         // showWhatsNewDialog starts false; WhatsNewAction and MainContent receive the same state
         // object, and showStorageRecovery reads it.
         cached = $composer.rememberedValue();
         if (cached == empty) {
            cached = StateCreator.mutableStateOf(Boolean.FALSE);
            $composer.updateRememberedValue(cached);
         }

         MutableState showWhatsNewDialog = (MutableState)cached;
         // Wrapping the combined flag keeps one state object that the effects created below can
         // read for the latest value, while changed(shouldRecord) only sees that same object.
         MutableState shouldRecord = StateCreator.rememberUpdatedState(permissionGranted && !isPreviewMode, $composer);
         // The cached block is rebuilt when any captured view model or the shouldRecord holder
         // changes, while the effect itself is keyed by recordViewModel alone.
         boolean invalid = $composer.changedInstance(recordViewModel) | $composer.changedInstance(libViewModel) | $composer.changed(shouldRecord) | $composer.changedInstance(storageViewModel);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new RecordEffect(recordViewModel, libViewModel, storageViewModel, shouldRecord, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect((SuspendBlock)cached, $composer, recordViewModel);
         invalid = $composer.changedInstance(recorderViewModel) | $composer.changed(shouldRecord) | $composer.changedInstance(storageViewModel);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new SettingsEffect(recorderViewModel, storageViewModel, shouldRecord, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect((SuspendBlock)cached, $composer, recorderViewModel);
         ScreenMode recorderScreen = ScreenMode.Recorder;
         // Preview mode forces the Recorder mode regardless of the mode argument; all later mode
         // checks use recorderMode, except ModeNavigationEffect, which is given the raw mode.
         ScreenMode recorderMode = isPreviewMode ? recorderScreen : mode;
         Long timestampKey = timestampMs;
         // ($dirty1 & 0xe) == 4 is true only when the timestampMs group reported a change,
         // matching the effect key timestampKey.
         invalid = $composer.changedInstance(prefViewModel) | ($dirty1 & 0xe) == 4 | $composer.changedInstance(recorderViewModel) | $composer.changedInstance(libViewModel);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new PreferenceEffect(prefViewModel, timestampMs, recorderViewModel, libViewModel, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect((SuspendBlock)cached, $composer, timestampKey);
         Object[] noInputs3 = new Object[0];
         StateSaver saver = AdManagerSlot.SAVER;
         cached = $composer.rememberedValue();
         if (cached == empty) {
            cached = new AdLoadCallback();
            $composer.updateRememberedValue(cached);
         }

         // The ad manager slot is restored through AdManagerSlot.SAVER, and its placement and
         // record drive the preview-ad and pending-record logic below.
         AdManagerSlot adManager = (AdManagerSlot)RememberStatesKt.rememberStateWithSaver(noInputs3, saver, (Supplier)cached, $composer, 384);
         AdPlacement placement = adManager.getPlacement();
         // supportsPreviewAd only means a record exists; isRecorderPreviewAd additionally requires
         // the placement mode to be AdMode.Preview.
         boolean supportsPreviewAd = adManager.getRecord() != null;
         cached = $composer.rememberedValue();
         if (cached == empty) {
            cached = new SnackbarHostState();
            $composer.updateRememberedValue(cached);
         }

         SnackbarHostState bannerState = (SnackbarHostState)cached;
         cached = $composer.rememberedValue();
         if (cached == empty) {
            // The banner alpha starts at 0 and is shared by BottomBarContent and MainContent.
            cached = StateCreator.mutableStateOf(new AlphaValue(0.0F));
            $composer.updateRememberedValue(cached);
         }

         MutableState adBannerAlpha = (MutableState)cached;
         cached = $composer.rememberedValue();
         if (cached == empty) {
            cached = StateCreator.mutableStateOf(Boolean.TRUE);
            $composer.updateRememberedValue(cached);
         }

         MutableState showBanner = (MutableState)cached;
         cached = $composer.rememberedValue();
         if (cached == empty) {
            // visibleAdSlot starts at -1 and, of the code here, only AdSlotEffect is handed it;
            // until it is written, slotMatches stays false unless the config version is also -1.
            cached = new IntState(-1);
            $composer.updateRememberedValue(cached);
         }

         IntState visibleAdSlot = (IntState)cached;
         // A resource flag that switches all ad paths off: showRecorderAd, showNativeAds,
         // bannerMode and loadAd all require it.
         boolean adsEnabledInBuild = resources.getBoolean(R.bool.ads_enabled);
         boolean isRecorderPreviewAd = supportsPreviewAd && (placement != null ? placement.mode : null) == AdMode.Preview;
         // Example: enabled=true, version=3 and visibleAdSlot=3 give true; the same config with
         // visibleAdSlot still at -1 gives false.
         boolean slotMatches = ((AdConfig)adConfigState.getValue()).enabled && visibleAdSlot.getIntValue() == ((AdConfig)adConfigState.getValue()).version;
         AdType adSupported = AdType.AdSupported;
         // The recorder ad needs the build flag, an ad-supported request type, a matching visible
         // slot and a config that is not hidden; any one failing hides it.
         boolean showRecorderAd = adsEnabledInBuild && ((AdRequestState)adRequest.getValue()).adType == adSupported && slotMatches && !((AdConfig)adConfigState.getValue()).hidden;
         // Read straight from the view model's flow value rather than the collected state, so it
         // reflects the flow's current value at this point of composition.
         AdResult currentAdResult = ((RecorderUiState)recorderViewModel.uiState.getValue()).renameState;
         boolean placementLoaded;
         // A null renameState counts as not loaded, as does a result carrying a rename error.
         if (currentAdResult != null) {
            placementLoaded = !currentAdResult.hasRenameError;
         } else {
            placementLoaded = false;
         }

         // Native ads are the fallback when no placement result has loaded, so showNativeAds and
         // placementLoaded are never both true.
         boolean showNativeAds = !placementLoaded && adsEnabledInBuild && ((AdRequestState)adRequest.getValue()).adType == adSupported;
         boolean isBusy = ((RecorderUiState)recorderUiState.getValue()).pending;
         boolean hasAdContent = supportsPreviewAd || ((RecorderUiState)recorderUiState.getValue()).renameState != null;
         AdConfig currentAdState = (AdConfig)adConfigState.getValue();
         // Recording is allowed only with permission and with nothing busy, no preview mode, no ad
         // content, no outstanding permission request and no hidden ad config. Example: permission
         // granted, not pending, not preview, no record and no renameState, no request yet,
         // hidden=false gives true; any renameState makes it false.
         boolean allowRecord = permissionGranted && !isBusy && !isPreviewMode && !hasAdContent && !hasRequestedPermission && !currentAdState.hidden;
         // showRatingDialog needs dismissed=true while canShowWhatsNew needs dismissed=false, so
         // the two never hold at the same time.
         boolean showRatingDialog = ((PreferenceFlags)settingsState.getValue()).dismissed && allowRecord;
         boolean showWhatsNew = ((PreferenceFlags)settingsState.getValue()).showWhatsNew;
         // canShowWhatsNew further requires the Recorder mode and the Recorder entry point.
         boolean canShowWhatsNew = allowRecord && !((PreferenceFlags)settingsState.getValue()).dismissed && recorderMode == recorderScreen && entryPoint == EntryPoint.Recorder;
         invalid = $composer.changedInstance(prefViewModel);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new WhatsNewAction(prefViewModel, showWhatsNewDialog);
            $composer.updateRememberedValue(cached);
         }

         // The callback is cached per prefViewModel so the dialog keeps the same instance across
         // recompositions.
         WhatsNewDialogs.ShowWhatsNewDialog(showWhatsNew, canShowWhatsNew, bannerState, (ActionCallback)cached, $composer.real, 384);
         // bannerRef wraps the snackbar host state; shouldClearConsent and the consent keys depend
         // on whether its value is null.
         AdRef bannerRef = new AdRef(bannerState);
         Boolean previewKey = isPreviewMode;
         Boolean busyKey = getRecorderUiState(recorderUiState).pending;
         Boolean requestedKey = hasRequestedPermission;
         invalid = $composer.changed(isPreviewMode) | $composer.changed(recorderUiState);
         // The bits for hasRequestedPermission; 256 means that group reported a change, and the
         // value is reused for two later effects.
         int requestedBits = $dirty1 & 0x380;
         invalid = invalid | requestedBits == 256 | $composer.changedInstance(prefViewModel);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new ScreenEffect(isPreviewMode, hasRequestedPermission, prefViewModel, recorderUiState, null);
            $composer.updateRememberedValue(cached);
         }

         // The effect is keyed by preview mode, the pending flag and hasRequestedPermission, while
         // its block captures the whole recorderUiState holder.
         SideEffects.launchedEffect(previewKey, busyKey, requestedKey, (SuspendBlock)cached, $composer);
         AdType requestType = ((AdRequestState)adRequest.getValue()).adType;
         boolean adsEnabledInConfig = getAdConfig(adConfigState).enabled;
         boolean isPremium = getAdConfig(adConfigState).hidden;
         ScreenMode entryScreenMode = entryPoint.getMode();
         boolean bannerVisible = (Boolean)showBanner.getValue();
         AdResult bannerAdResult = getRecorderUiState(recorderUiState).renameState;
         boolean bannerAdLoaded = bannerAdResult != null && !bannerAdResult.hasRenameError;
         ScreenMode settingsScreen = ScreenMode.Settings;
         BannerKind bannerMode;
         // Banner choice: when any ad condition fails, or the entry point opens Settings, no
         // banner. Otherwise, without a preview-mode ad, the primary banner; with one, the preview
         // MREC only while the banner is visible and no placement result has loaded. Example: all
         // ad flags true, placement mode Preview, showBanner true and renameState null give
         // PreviewMrec.
         if (adsEnabledInBuild && requestType == adSupported && slotMatches && adsEnabledInConfig && !isPremium && entryScreenMode != settingsScreen) {
            // isRecorderPreviewAd already implies supportsPreviewAd, so this branch is taken
            // whenever isRecorderPreviewAd is false.
            if (!supportsPreviewAd || !isRecorderPreviewAd) {
               bannerMode = BannerKind.PrimaryBanner;
            } else if (bannerVisible && !bannerAdLoaded) {
               bannerMode = BannerKind.PreviewMrec;
            } else {
               bannerMode = null;
            }
         } else {
            bannerMode = null;
         }

         AdType loadRequestType = ((AdRequestState)adRequest.getValue()).adType;
         AdConfig loadAdConfig = getAdConfig(adConfigState);
         ScreenMode loadEntryMode = entryPoint.getMode();
         // Loading needs neither slotMatches nor config.enabled, so loadAd can be true while
         // bannerMode is null.
         boolean loadAd = adsEnabledInBuild && loadRequestType == adSupported && !loadAdConfig.hidden && loadEntryMode != settingsScreen;
         invalid = $composer.changedInstance(adManager);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            // The same PromptRequest instance is reused by ConfirmationEffect, PreviewEffect and
            // MainContent until adManager changes.
            cached = new PromptRequest(adManager);
            $composer.updateRememberedValue(cached);
         }

         Transform loadBannerIfNeeded = (Transform)cached;
         invalid = $composer.changedInstance(adManager) | $composer.changedInstance(context);
         // The bits for messages; 16384 means that group reported a change, and several later
         // rebuild checks reuse it.
         int messagesBits = $dirty & 0xe000;
         // ($dirty1 & 0x70000) == 131072 tracks a change of onEntryPointConsumed, which
         // AdRequestEffect captures.
         invalid = invalid | messagesBits == 16384 | ($dirty1 & 0x70000) == 131072;
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new AdRequestEffect(adManager, onEntryPointConsumed, context, messages);
            $composer.updateRememberedValue(cached);
         }

         Supplier requestAd = (Supplier)cached;
         // A pending record only counts while no placement is shown
         AdRecord pendingRecord = adManager.getRecord();
         if (adManager.getPlacement() != null) {
            pendingRecord = null;
         }

         // The eight keys cover the ad record, mode, preview flag, pending flag, rename result,
         // recovery location, visible recordings and library loading flag; a change in any of them
         // relaunches RecordingEffect.
         Object[] recordingKeys = new Object[8];
         // collectAsState uses a slot of its own, so moving this call changes the positions of
         // every remembered value after it.
         MutableState storageState = StateFactory.collectAsState(storageViewModel.getUiState(), $composer);
         recordingKeys[0] = adManager.getRecord();
         recordingKeys[1] = recorderMode;
         recordingKeys[2] = isPreviewMode;
         recordingKeys[3] = getRecorderUiState(recorderUiState).pending;
         AdResult keyAdResult = getRecorderUiState(recorderUiState).renameState;
         Object storageValue = storageState.getValue();
         recordingKeys[4] = keyAdResult;
         StorageUnit unit = ((StorageRecoveryState)storageValue).getRecoverLocation();
         Object libValue = libState.getValue();
         recordingKeys[5] = unit;
         List items = ((LibraryUiState)libValue).visibleRecordings;
         Object libValue2 = libState.getValue();
         recordingKeys[6] = items;
         recordingKeys[7] = ((LibraryUiState)libValue2).isLoading;
         // The block is rebuilt when the captured holders change, which is a narrower test than
         // the eight effect keys.
         invalid = $composer.changedInstance(adManager) | $composer.changed(recorderMode.ordinal()) | $composer.changed(libState) | $composer.changed(recorderUiState) | $composer.changed(storageState) | $composer.changed(isPreviewMode);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new RecordingEffect(adManager, recorderMode, isPreviewMode, libState, recorderUiState, storageState, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect(recordingKeys, (SuspendBlock)cached, $composer);
         // Example: allowRecord true, dismissed false, no recovery location and a null bannerRef
         // value give true; a pending storage recovery gives false.
         boolean shouldClearConsent = allowRecord && !((PreferenceFlags)settingsState.getValue()).dismissed && ((StorageRecoveryState)storageState.getValue()).getRecoverLocation() == null && bannerRef.getValue() == null;
         Boolean notificationKey = onRequestNotificationPermission;
         // backgroundKey is false whenever a placement is shown, because pendingRecord was cleared
         // above in that case.
         Boolean backgroundKey = (pendingRecord != null ? pendingRecord.mode : null) == AdMode.BackgroundRecording;
         Boolean clearKey = shouldClearConsent;
         invalid = $composer.changedInstance(adManager);
         int notificationBits = $dirty1 & 0xe000;
         // ($dirty1 & 0xe000) == 16384 tracks a change of onRequestNotificationPermission.
         invalid = invalid | notificationBits == 16384 | $composer.changed(shouldClearConsent) | $composer.changed(requestAd);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new PurchaseEffect(adManager, onRequestNotificationPermission, shouldClearConsent, requestAd, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect(notificationKey, backgroundKey, clearKey, (SuspendBlock)cached, $composer);
         // The block is rebuilt on any captured change, but the effect is keyed by libViewModel
         // alone.
         invalid = $composer.changedInstance(libViewModel) | $composer.changedInstance(storageViewModel) | $composer.changed(whatsNewCount) | $composer.changedInstance(adManager) | messagesBits == 16384 | $composer.changedInstance(resources);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new SubscriptionEffect(libViewModel, storageViewModel, adManager, messages, resources, whatsNewCount, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect((SuspendBlock)cached, $composer, libViewModel);
         List selected = ((LibraryUiState)libState.getValue()).selection;
         // Storage recovery is hidden only in Settings mode while the what's-new dialog flag is
         // set; in any other mode it shows.
         boolean showStorageRecovery = recorderMode != settingsScreen || !(Boolean)showWhatsNewDialog.getValue();
         invalid = $composer.changed(loadBannerIfNeeded) | $composer.changedInstance(adManager);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new ConfirmationEffect(loadBannerIfNeeded, adManager);
            $composer.updateRememberedValue(cached);
         }

         Transform onConfirmation = (Transform)cached;
         invalid = $composer.changed(ratingCount);
         int navigateBits = $dirty & 0x380;
         // ($dirty & 0x380) == 256 tracks a change of onNavigate, which SettingsNavigation
         // captures.
         invalid = invalid | navigateBits == 256;
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new SettingsNavigation(onNavigate, ratingCount);
            $composer.updateRememberedValue(cached);
         }

         Supplier onAddToFavorites = (Supplier)cached;
         invalid = $composer.changed(recordState) | $composer.changedInstance(recordViewModel) | $composer.changedInstance(libViewModel);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new NavigationEffect(recordViewModel, libViewModel, recordState);
            $composer.updateRememberedValue(cached);
         }

         Transform onSetTimerAction = (Transform)cached;
         invalid = $composer.changedInstance(libViewModel) | $composer.changedInstance(recorderViewModel) | $composer.changed(whatsNewCount) | messagesBits == 16384 | $composer.changedInstance(resources);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new ThemeEffect(libViewModel, recorderViewModel, messages, resources, whatsNewCount);
            $composer.updateRememberedValue(cached);
         }

         Transform onNavigateToArgument = (Transform)cached;
         invalid = $composer.changedInstance(libViewModel);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new LifecycleEffect(libViewModel);
            $composer.updateRememberedValue(cached);
         }

         // The seven callbacks and the current selection go to the storage-recovery host together
         // with its view model.
         StorageRecoveryHost.Content(storageViewModel, onConfirmation, showStorageRecovery, onAddToFavorites, onSetTimerAction, onNavigateToArgument, (Transform)cached, selected, $composer, 8);
         Boolean previewModeKey = isPreviewMode;
         // ($dirty & 0xe) == 4 tracks a change of mode, matching the mode key of this effect.
         invalid = navigateBits == 256 | ($composer.changed(isPreviewMode) | ($dirty & 0xe) == 4);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new ModeNavigationEffect(isPreviewMode, mode, onNavigate, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect(previewModeKey, mode, (SuspendBlock)cached, $composer);
         Object[] noInputs4 = new Object[0];
         invalid = $composer.changed(isPreviewMode);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            // The supplier captures the current preview flag, so previewShown starts from whatever
            // isPreviewMode is when the state is first created.
            cached = new InitialFlagSupplier(isPreviewMode);
            $composer.updateRememberedValue(cached);
         }

         MutableState previewShown = (MutableState)RememberStatesKt.rememberState(noInputs4, (Supplier)cached, $composer, 0);
         Boolean previewEffectKey = isPreviewMode;
         // Rebuilt on a change of any captured value, while the effect is keyed by preview mode
         // only.
         invalid = $composer.changed(isPreviewMode) | $composer.changed(previewShown) | $composer.changed(supportsPreviewAd) | $composer.changed(loadBannerIfNeeded);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new PreviewEffect(isPreviewMode, supportsPreviewAd, loadBannerIfNeeded, previewShown, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect((SuspendBlock)cached, $composer, previewEffectKey);
         // Five keys: preview flag, pending flag, UI phase, navigationCode and
         // hasRequestedPermission.
         Object[] beforeRecordKeys = {isPreviewMode, getRecorderUiState(recorderUiState).pending, getRecorderUiState(recorderUiState).phase, navigationCode, hasRequestedPermission};
         // The masked tests track changes of onBeforeRecord ($dirty1 & 0x1c00),
         // hasRequestedPermission and navigationCode ($dirty & 0x1c00).
         invalid = ($dirty1 & 0x1c00) == 2048 | (requestedBits == 256 | ($dirty & 0x1c00) == 2048 | $composer.changed(recorderUiState) | $composer.changed(isPreviewMode));
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new BeforeRecordEffect(hasRequestedPermission, navigationCode, isPreviewMode, onBeforeRecord, recorderUiState, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect(beforeRecordKeys, (SuspendBlock)cached, $composer);
         // Ten keys; the last is reduced to whether bannerRef holds a value, so changes between
         // two non-null values do not relaunch the effect.
         Object[] consentKeys = {
            permissionGranted,
            getRecorderUiState(recorderUiState).pending,
            isPreviewMode,
            supportsPreviewAd,
            hasRequestedPermission,
            getAdConfig(adConfigState).consentRequired,
            onRequestNotificationPermission,
            recorderMode,
            ((PreferenceFlags)settingsState.getValue()).dismissed,
            bannerRef.getValue() != null
         };
         // ($dirty1 & 0x70) == 32 tracks permissionGranted and ($dirty & 0x380000) == 1048576
         // tracks consentManager, both of which ConsentEffect captures.
         invalid = requestedBits == 256 | (($dirty1 & 0x70) == 32 | $composer.changed(recorderUiState) | $composer.changed(isPreviewMode) | $composer.changed(supportsPreviewAd)) | $composer.changed(adConfigState)
               | $composer.changed(recorderMode.ordinal()) | $composer.changed(settingsState) | notificationBits == 16384 | $composer.changedInstance(context)
               | (($dirty & 0x380000) == 1048576 | $composer.changedInstance(consentManager));
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new ConsentEffect(permissionGranted, isPreviewMode, supportsPreviewAd, hasRequestedPermission, recorderMode, bannerState, onRequestNotificationPermission, context, consentManager, recorderUiState, adConfigState,
                  settingsState, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect(consentKeys, (SuspendBlock)cached, $composer);
         AvailabilityStatus status = getRecorderUiState(recorderUiState).status;
         AdResult statusAdResult = getRecorderUiState(recorderUiState).renameState;
         // The preview index is only available with a rename result; otherwise the key is null.
         Integer adId = statusAdResult != null ? Integer.valueOf(statusAdResult.preview.getIndex()) : null;
         // Seven keys, including the elapsed time as an int, so the effect relaunches whenever
         // that value changes.
         Object[] adKeys = {status, adId, isRecorderPreviewAd, showRecorderAd, placementLoaded, getAdConfig(adConfigState).version, ((Number)elapsedMs.getValue()).intValue()};
         invalid = $composer.changed(showRecorderAd) | $composer.changed(placementLoaded) | $composer.changed(recorderUiState);
         // The bits for recorderState; 8388608 means that group reported a change, and the value
         // is used for both ad effects.
         int recorderStateBits = $dirty & 0x1c00000;
         invalid = invalid | (recorderStateBits == 8388608 | $composer.changedInstance(recorderState)) | $composer.changed(isRecorderPreviewAd);
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new RecorderAdEffect(showRecorderAd, placementLoaded, recorderState, isRecorderPreviewAd, recorderUiState, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect(adKeys, (SuspendBlock)cached, $composer);
         AdType slotRequestType = ((AdRequestState)adRequest.getValue()).adType;
         Integer slot = getAdConfig(adConfigState).version;
         boolean recorderStateChanged = recorderStateBits == 8388608 | $composer.changedInstance(recorderState);
         invalid = $composer.changed(adConfigState) | recorderStateChanged;
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new AdSlotEffect(recorderState, adConfigState, visibleAdSlot, null);
            $composer.updateRememberedValue(cached);
         }

         // Keyed by the request type and config version, so the slot effect restarts when either
         // changes.
         SideEffects.launchedEffect(slotRequestType, slot, (SuspendBlock)cached, $composer);
         invalid = messagesBits == 16384;
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new MessageEffect(messages, bannerState, null);
            $composer.updateRememberedValue(cached);
         }

         // Keyed by the message sink; the block is rebuilt when its change bits are set.
         SideEffects.launchedEffect((SuspendBlock)cached, $composer, messages);
         ScreenInsets insets;
         // With an ad record present, navigation and status bar insets are combined; otherwise
         // system bar insets are used. Each branch sits in its own replace group so the two
         // layouts keep separate slots.
         if (supportsPreviewAd) {
            $composer.startReplaceGroup(-1340045021);
            WeakHashMap cache = InsetsRegistry.holders;
            InsetsValue navigationBars = InsetsAccess.current($composer).navigationBars;
            InsetsValue statusBars = InsetsAccess.current($composer).statusBars;
            insets = new ScreenInsets(navigationBars, statusBars);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(-1339967676);
            WeakHashMap cache = InsetsRegistry.holders;
            insets = InsetsAccess.current($composer).systemBars;
            $composer.endReplaceGroup();
         }

         // Both content lambdas are remembered under fixed keys, and the main content receives
         // nearly every state, callback and derived flag computed above.
         ScreenScaffold.Content(null, null, null, ComposableLambdas.remember(-207163408, new BottomBarContent(bannerState, adBannerAlpha), $composer), null, 0, 0L, 0L, insets,
               ComposableLambdas.remember(734751367,
               new MainContent(adBannerAlpha, recordViewModel, recorderMode, pendingRecord, storageViewModel, navigationCode, messages, preferences, consentManager, recorderState, bannerMode, loadAd,
               showNativeAds, showRecorderAd, recorderViewModel, libViewModel, adsEnabled, onRequestAd, entryPoint, isPreviewMode, onNavigate, loadBannerIfNeeded, placement, adManager, prefViewModel,
               requestAd, recordState, adRequest, adConfigState, libState, ratingCount, whatsNewCount, showBanner, showWhatsNewDialog), $composer), $composer, 805309440);
         // The empty replace group in the other branch keeps the slot layout the same whether or
         // not the dialog is shown.
         if (showRatingDialog) {
            $composer.startReplaceGroup(-1336537433);
            invalid = $composer.changedInstance(prefViewModel);
            cached = $composer.rememberedValue();
            if (invalid || cached == empty) {
               cached = new RatingCallback(0, prefViewModel);
               $composer.updateRememberedValue(cached);
            }

            WhatsNewDialogs.ShowRatingDialog((Supplier)cached, null, $composer.real, 0);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(-1336440372);
            $composer.endReplaceGroup();
         }

         StateSaver slotSaver = AdManagerSlot.SAVER;
         // The ad manager host is composed last, after the scaffold and the optional rating
         // dialog.
         AdManagerHost.Content(adManager, $composer, 0);
      } else {
         // Nothing changed, so the remembered content of this group is kept as is.
         $composer.skipToGroupEnd();
      }

      // endRestartGroup returns null when there is nothing to restart; otherwise the block stores
      // every argument plus $changed so this function can run again on its own.
      RestartScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RecorderContentRestart(
               mode, entryPoint, onNavigate, navigationCode, messages, preferences, consentManager, recorderState, adsEnabled, onRequestAd, timestampMs, permissionGranted, hasRequestedPermission, onBeforeRecord, onRequestNotificationPermission, onEntryPointConsumed, $changed
            );
      }
   }

   /**
    * Unchecked cast of the current value; a holder with another type throws ClassCastException.
    */
   public static final RecorderUiState getRecorderUiState(MutableState state) {
      return (RecorderUiState)state.getValue();
   }

   /**
    * Same pattern for the ad config holder, used wherever the config is read several times.
    */
   public static final AdConfig getAdConfig(MutableState state) {
      return (AdConfig)state.getValue();
   }

   /**
    * Composes the adaptive layout with a main pane and a footer pane, tracking the current mode in
    * remembered slot state and passing most parameters straight into the two content lambdas.
    */
   public static final void AdBannerContent(
      ScreenMode recorderMode,
      int navigationCode,
      LibraryViewModel libraryViewModel,
      Transform onMicPermission,
      MessageSink messages,
      AdRequestState adRequestState,
      AdConfig adState,
      BillingManager preferences,
      ConsentManager consentManager,
      AdController recorderState,
      BannerKind bannerMode,
      boolean loadAd,
      boolean showNativeAds,
      boolean showRecorderAd,
      Transform onNavigateToArgument,
      RecorderViewModel2 recorderViewModel,
      RecordingLibraryViewModel libViewModel,
      boolean adsEnabled,
      Supplier onRequestAd,
      EntryPoint entryPoint,
      boolean isPreviewMode,
      LibraryUiState libraryState,
      Transform onBannerClick,
      float fillMaxSize,
      Clip modifier,
      Transform onShare,
      Supplier onPlay,
      Supplier onSelectionChanged,
      Supplier onClick,
      Transform onLongClick,
      int count,
      int onDeleteClick,
      Transform onRetry,
      boolean show,
      Integer selectedSongId,
      ComposeScope $composer,
      int $changed
   ) {
      // Only some parameters are null-checked; bannerMode, preferences, consentManager,
      // recorderViewModel and several callbacks are passed on without a check.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(libraryViewModel, "libraryViewModel");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onMicPermission, "onMicPermission");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messages, "messages");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adRequestState, "adRequestState");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adState, "adState");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recorderState, "recorderState");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNavigateToArgument, "onNavigateToArgument");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRequestAd, "onRequestAd");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(libraryState, "libraryState");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBannerClick, "onBannerClick");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onShare, "onShare");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPlay, "onPlay");
      $composer.startRestartGroup(-1089998397);
      // Change flags used to decide whether this composition can be skipped
      int $dirty = $changed | ($composer.changed(recorderMode.ordinal()) ? 4 : 2) | ($composer.changed(navigationCode) ? 32 : 16) | ($composer.changed(libraryViewModel) ? 256 : 128)
            | ($composer.changedInstance(onMicPermission) ? 2048 : 1024) | ($composer.changed(messages) ? 16384 : 8192);
      $dirty |= $composer.changedInstance(adRequestState) ? 131072 : 65536;
      $dirty |= $composer.changed(adState) ? 1048576 : 524288;
      $dirty |= $composer.changedInstance(preferences) ? 8388608 : 4194304;
      $dirty |= $composer.changedInstance(consentManager) ? 67108864 : 33554432;
      $dirty |= $composer.changedInstance(recorderState) ? 536870912 : 268435456;
      // A null bannerMode is compared as -1, so null and each ordinal form distinct change values.
      int $dirty1 = 0x246000 | ($composer.changed(bannerMode == null ? -1 : bannerMode.ordinal()) ? 4 : 2) | ($composer.changed(loadAd) ? 32 : 16) | ($composer.changed(showNativeAds) ? 256 : 128)
            | ($composer.changed(showRecorderAd) ? 2048 : 1024) | ($composer.changedInstance(recorderViewModel) ? 131072 : 65536) | ($composer.changedInstance(libViewModel) ? 1048576 : 524288)
            | ($composer.changed(adsEnabled) ? 8388608 : 4194304) | ($composer.changedInstance(onRequestAd) ? 67108864 : 33554432);
      // entryPoint takes the top group of $dirty1, with 536870912 meaning changed.
      $dirty1 = ($composer.changed(entryPoint.ordinal()) ? 536870912 : 268435456) | $dirty1;
      int $dirty2 = ($composer.changed(isPreviewMode) ? 4 : 2) | ($composer.changed(libraryState) ? 32 : 16) | ($composer.changedInstance(onBannerClick) ? 256 : 128) | ($composer.changed(fillMaxSize) ? 2048 : 1024)
            | ($composer.changed(modifier) ? 16384 : 8192) | ($composer.changedInstance(onShare) ? 131072 : 65536) | ($composer.changedInstance(onPlay) ? 1048576 : 524288)
            | ($composer.changedInstance(onSelectionChanged) ? 8388608 : 4194304) | ($composer.changedInstance(onClick) ? 67108864 : 33554432)
            | ($composer.changedInstance(onLongClick) ? 536870912 : 268435456);
      int $dirty3 = 0x180 | ($composer.changed(count) ? 4 : 2) | ($composer.changed(onDeleteClick) ? 32 : 16) | ($composer.changed(show) ? 2048 : 1024)
            | ($composer.changed(selectedSongId) ? 16384 : 8192);
      // Same skip test as above over three full masks and a shorter one; 9362 is 0x2492, the
      // $dirty3 mask without bit 0.
      if ($composer.shouldExecute($dirty & 1,
            ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12492493) != 306783378 || ($dirty2 & 0x12492493) != 306783378
            || ($dirty3 & 0x2493) != 9362)) {
         CoroutineScopeHandle scope = ScopeFactory.rememberScope($composer);
         Activity activity = (Activity)$composer.consume(ActivityLocals.localActivity);
         Object cached = $composer.rememberedValue();
         EmptyValue empty = ComposeDefaults.EMPTY;
         if (cached == empty) {
            // slotRef and slotState start as null; the layout below is told whether slotState
            // currently holds a value.
            cached = StateCreator.mutableStateOf(null);
            $composer.updateRememberedValue(cached);
         }

         MutableState slotRef = (MutableState)cached;
         cached = $composer.rememberedValue();
         if (cached == empty) {
            cached = StateCreator.mutableStateOf(null);
            $composer.updateRememberedValue(cached);
         }

         MutableState slotState = (MutableState)cached;
         int modeBits = $dirty & 0xe;
         // currentMode always holds the latest recorderMode, so MainContentEffect can read it
         // after the mode changes without a new lambda.
         MutableState currentMode = StateCreator.rememberUpdatedState(recorderMode, $composer);
         boolean isSettings = recorderMode == ScreenMode.Settings;
         // Settings mode starts the produced state at the pair (true, false); any other mode
         // starts it at null.
         ValuePair initialValue = isSettings ? new ValuePair(Boolean.TRUE, Boolean.FALSE) : null;
         // ($dirty2 & 0x380) == 256 tracks onBannerClick and ($dirty1 & 0x70000000) == 536870912
         // tracks entryPoint, both captured by EntryPointEffect.
         boolean invalid = ($dirty2 & 0x380) == 256 | ($dirty1 & 0x70000000) == 536870912;
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new EntryPointEffect(onBannerClick, entryPoint, null);
            $composer.updateRememberedValue(cached);
         }

         // The produced state feeds both AdaptiveLayout and the footer lambda.
         ProducedState transitionState = ProducedStates.produce(initialValue, (SuspendBlock)cached, $composer);
         // modeBits == 4 means recorderMode reported a change, so ModeTracker is rebuilt with the
         // new mode.
         invalid = modeBits == 4;
         cached = $composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new ModeTracker(recorderMode, slotState, null);
            $composer.updateRememberedValue(cached);
         }

         SideEffects.launchedEffect((SuspendBlock)cached, $composer, recorderMode);
         // The layout receives the Settings flag, the transition state and whether a slot is set,
         // followed by the main and footer lambdas, each remembered under a fixed key.
         AdaptiveLayout.AdaptiveLayout(isSettings, transitionState, slotState.getValue() != null,
               ComposableLambdas.remember(167026218,
               new MainContentEffect(scope, isPreviewMode, entryPoint, libraryState, loadAd, currentMode, onBannerClick, modifier, bannerMode, recorderState, slotRef, slotState, fillMaxSize,
               navigationCode, libraryViewModel, onMicPermission, onShare, onPlay, showNativeAds, onNavigateToArgument, recorderMode, adsEnabled, onRequestAd, recorderViewModel, show,
               showRecorderAd, libViewModel, onLongClick, selectedSongId), $composer),
               ComposableLambdas.remember(-158904612,
               new FooterContentEffect(scope, slotState, modifier, fillMaxSize, adState, transitionState, recorderMode, libraryState, messages, adRequestState, activity, preferences,
               consentManager, onSelectionChanged, onLongClick, libViewModel, count, onDeleteClick, onRetry, onClick), $composer), $composer, 27712);
      } else {
         // Nothing changed, so the remembered layout of this group is kept as is.
         $composer.skipToGroupEnd();
      }

      // As in RecorderContent, a non-null scope gets a block holding every argument so this pane
      // can be recomposed on its own.
      RestartScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new AdBannerContentRestart(recorderMode, navigationCode, libraryViewModel, onMicPermission, messages, adRequestState, adState, preferences, consentManager, recorderState,
               bannerMode, loadAd, showNativeAds, showRecorderAd, onNavigateToArgument, recorderViewModel, libViewModel, adsEnabled, onRequestAd, entryPoint, isPreviewMode, libraryState,
               onBannerClick, fillMaxSize, modifier, onShare, onPlay, onSelectionChanged, onClick, onLongClick, count, onDeleteClick, onRetry, show, selectedSongId, $changed);
      }
   }
}
