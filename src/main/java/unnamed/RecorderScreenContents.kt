/*
 * Builds the main screen's Compose content from the activity's state and view models.
 * RecorderScreenContent reads the activity's tab, page, request id and flags, then hands them to
 * RecorderContent. MainContent draws the tabs' area through AdBannerContent and opens the
 * what's-new dialog. MainContentEffect builds the header with one TabPage lambda per page, and
 * each TabPage routes to the recorder page or the library page. On the recorder page, the
 * FirstRunSetUp local carries the folder picker while no folder is saved. FooterContentEffect
 * draws the settings with its permission launchers and the billing flow, and StorageRecoveryHost
 * shows the folder recovery prompt.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.AdSize
import com.telrodor.recorder.R
import com.telrodor.recorder.RecorderActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

// The main screen's lost content lambdas: the activity's root, the scaffold's content, the tabs'
// pages and the settings, and the storage recovery's prompt.

private fun restart(changed: Int) = BitMask.updateChangedFlags(changed or 1)

/**
 * Wraps a one-argument Kotlin lambda as a Transform, so the calls below can pass plain lambdas
 * where that interface is required.
 */
private fun transform(block: (Any?) -> Any?) = object : Transform {
    override fun invoke(value: Any?): Any? = block(value)
}

/**
 * Same adapter for Supplier: the lambda's return value becomes invoke's result.
 */
private fun supplier(block: () -> Any?) = object : Supplier {
    override fun invoke(): Any? = block()
}

/**
 * Same adapter for ContentCallback, used for dialog dismissals and no-op slots.
 */
private fun content(block: () -> Any?) = object : ContentCallback {
    override fun invoke(): Any? = block()
}

/**
 * The main screen of RecorderActivity: RecorderContent with the activity's state (its tab and
 * page, the external record requests, whether it is resumed and restricted in the background).
 */
class RecorderScreenContent(val activity: RecorderActivity) : Function2 {
    /**
     * The whole screen is drawn under MaterialTheme, so every call below reads its colours and
     * type from that theme.
     */
    override fun invoke(c: Any?, changed: Any?): Any = compose(c) {
        MaterialTheme {
            // RecorderContent takes its composer as an explicit argument, so the current one is
            // wrapped into a ComposeScope here.
            val composer = ComposeScope.wrap(androidx.compose.runtime.currentComposer)
            // The cast assumes the activity's default view model is a RecorderViewModel2; any
            // other type throws ClassCastException.
            val recorder = activity.defaultViewModels.value as RecorderViewModel2
            // An external record request is handled once: taken before the recording is asked for.
            val consumed = supplier { activity.externalRecordRequestId.setIntValue(0) }
            // activityResumed is passed twice. The record supplier runs consumed before
            // handleAction(ReadyAction), so the request id is already 0 when the action is sent.
            // consumed is also passed on its own as the last callback.
            RecorderScreenKt.RecorderContent(activity.currentScreen.getValue() as ScreenMode, activity.requestedPrimaryPage.getValue() as EntryPoint,
                transform { activity.selectTab(it as ScreenMode) }, activity.externalRecordRequestId.getIntValue(), activity.miscHandler,
                activity.billingManager, activity.consentManager, activity.adController, activity.activityResumed.getValue() as Boolean,
                supplier { activity.adController.currentPlacement }, activity.consentManager.timestamp,
                activity.activityResumed.getValue() as Boolean, activity.externalRecordConsentDeferred.getValue() as Boolean,
                supplier { consumed.invoke(); recorder.handleAction(ReadyAction) },
                activity.backgroundRestricted.getValue() as Boolean, consumed, composer, 0)
        }
    }
}

/** The scaffold's content: the tabs' pages or the settings, and the what's-new dialog when asked for. */
class MainContent(val alpha: MutableState, val player: RecordViewModel, val mode: ScreenMode, val pendingRecord: AdRecord?,
                  val storage: StorageRecoveryViewModel, val navigationCode: Int, val messages: MessageSink, val preferences: BillingManager,
                  val consentManager: ConsentManager, val ads: AdController, val bannerMode: BannerKind?, val loadAd: Boolean,
                  val showNativeAds: Boolean, val showRecorderAd: Boolean, val recorder: RecorderViewModel2,
                  val library: RecordingLibraryViewModel, val adsEnabled: Boolean, val onRequestAd: Supplier, val entryPoint: EntryPoint,
                  val isPreviewMode: Boolean, val onNavigate: Transform, val loadBannerIfNeeded: Transform, val placement: AdPlacement?,
                  val slot: AdManagerSlot, val preferencesModel: PreferencesViewModel, val requestAd: Supplier, val playerState: MutableState,
                  val adRequest: MutableState, val adConfig: MutableState, val libraryState: MutableState, val ratingCount: IntState,
                  val whatsNewCount: IntState, val showBanner: MutableState, val showWhatsNewDialog: MutableState) : Function3 {
    /**
     * padding is the scaffold's inner padding; it is cast to PaddingValues and its real value
     * becomes the content's Clip modifier.
     */
    override fun invoke(padding: Any?, c: Any?, changed: Any?): Any {
        val composer = c as ComposeScope
        // Both EntryPoint transforms map an entry point to its mode and hand that to onNavigate.
        // The what's-new transform only sets showWhatsNewDialog to true; the dialog itself is
        // drawn below.
        RecorderScreenKt.AdBannerContent(mode, navigationCode, playerState.getValue() as LibraryViewModel, onNavigate, messages,
            adRequest.getValue() as AdRequestState, adConfig.getValue() as AdConfig, preferences, consentManager, ads, bannerMode, loadAd,
            showNativeAds, showRecorderAd, loadBannerIfNeeded, recorder, library, adsEnabled, onRequestAd, entryPoint, isPreviewMode,
            libraryState.getValue() as LibraryUiState, transform { onNavigate.invoke((it as EntryPoint).getMode()) }, 1f,
            Clip(Modifier.padding((padding as PaddingValues).real)), transform { showWhatsNewDialog.setValue(true) }, requestAd, null, null,
            transform { onNavigate.invoke((it as EntryPoint).getMode()) },
            ratingCount.getIntValue(), whatsNewCount.getIntValue(), null, showBanner.getValue() as Boolean, null, composer, 0)
        // The flag is compared with true, so a null value leaves the dialog hidden.
        if (showWhatsNewDialog.getValue() == true) {
            // The dialog's dismiss callback sets the flag back to false, so the dialog is drawn
            // only while the flag stays true.
            compose(c) { WhatsNewDialogs.WhatsNewDialog(content { showWhatsNewDialog.setValue(false) }, null) }
        }
        return Unit
    }
}

/** The tabs over the recorder's and the library's pages, with the banner placed in the header. */
class MainContentEffect(val scope: CoroutineScopeHandle, val isPreviewMode: Boolean, val entryPoint: EntryPoint, val libraryState: LibraryUiState,
                        val loadAd: Boolean, val currentMode: MutableState, val onBannerClick: Transform, val modifier: Clip,
                        val bannerMode: BannerKind?, val ads: AdController, val slotRef: MutableState, val slotState: MutableState,
                        val fillMaxSize: Float, val navigationCode: Int, val player: LibraryViewModel, val onNavigate: Transform,
                        val onShare: Transform, val onPlay: Supplier, val showNativeAds: Boolean, val onNavigateToArgument: Transform,
                        val mode: ScreenMode, val adsEnabled: Boolean, val onRequestAd: Supplier, val recorder: RecorderViewModel2,
                        val show: Boolean, val showRecorderAd: Boolean, val library: RecordingLibraryViewModel, val onLongClick: Transform?,
                        val selected: Int?) : Function2 {
    /**
     * Builds the header with both pages. The banner lambda exists only when bannerMode is non-null
     * and show is true; otherwise tabContent gets null and draws no banner.
     */
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as ComposeScope
        val banner = if (bannerMode != null && show) object : Function3 {
            override fun invoke(size: Any?, bc: Any?, ch: Any?): Any? =
                AdViews.banner(ads, bannerMode, AdSize.BANNER, BaseClip.INSTANCE, bc as ComposeScope, 0)
        } else null
        // The third argument is true while the library has any selection. The settings supplier
        // navigates to ScreenMode.Settings. Both pages share this object as their owner, so they
        // read the same view models and callbacks.
        PrimaryHeader.tabContent(entryPoint, false, libraryState.selection.isNotEmpty(), onBannerClick,
            supplier { onNavigate.invoke(ScreenMode.Settings) },
            ComposableLambda.create(RECORDER_PAGE, TabPage(this, EntryPoint.Recorder), composer),
            ComposableLambda.create(LIBRARY_PAGE, TabPage(this, EntryPoint.Library), composer),
            null, modifier, banner, null, false, composer, 0)
        return Unit
    }

    /**
     * Keys handed to ComposableLambda.create, one for each page's lambda; the two values differ.
     */
    private companion object {
        const val RECORDER_PAGE = -1731212871
        const val LIBRARY_PAGE = -1731212872
    }
}

/**
 * A page of the pager: the recorder's route (the Recorder tab, or the post-record preview once a
 * recording is saved, and the panel the tab asks for under it) or the library's.
 */
class TabPage(val owner: MainContentEffect, val page: EntryPoint) : Function2 {
    /**
     * The Recorder entry point gets RecorderPage. Every other entry point gets LibraryPage with
     * the player from viewModel(), and that page is active only while the mode is
     * ScreenMode.Recordings.
     */
    override fun invoke(c: Any?, changed: Any?): Any = compose(c) {
        val composer = ComposeScope.wrap(androidx.compose.runtime.currentComposer)
        if (page == EntryPoint.Recorder) RecorderPage(owner, composer)
        else LibraryPage(viewModel(), owner.library, owner.mode == ScreenMode.Recordings, owner.selected)
    }

    @androidx.compose.runtime.Composable
    private fun RecorderPage(owner: MainContentEffect, composer: ComposeScope) {
        val recorder = owner.recorder
        // Collects the recorder's uiState through StateFactory and casts the current value to
        // RecorderUiState.
        val state = StateFactory.collect(recorder.uiState, composer).getValue() as RecorderUiState
        // The first run: until a folder is saved, the record control opens the folder picker.
        val onboarding: OnboardingViewModel = viewModel()
        val setup by onboarding.state.collectAsState()
        val scope = rememberCoroutineScope()
        // A null uri from the picker does nothing. Otherwise saveLocation runs in a coroutine from
        // the remembered scope, so it is not tied to this one composition pass.
        val picker = rememberLauncherForActivityResult(FolderTreeContract()) { uri -> if (uri != null) scope.launch { onboarding.saveLocation(uri) } }
        // setUp is non-null only on the first run while the status is not SavedStatus. Once a
        // location is saved, readers of FirstRunSetUp get null again.
        val setUp = if (setup.firstRun && setup.status !is SavedStatus) ({ picker.launch(null) }) else null
        // Only RecorderTab's subtree sees this value; the library page keeps the local's default
        // of null.
        CompositionLocalProvider(FirstRunSetUp provides setUp) { RecorderTab(owner, recorder, state, composer) }
    }

    @androidx.compose.runtime.Composable
    private fun RecorderTab(owner: MainContentEffect, recorder: RecorderViewModel2, state: RecorderUiState, composer: ComposeScope) {
        // Holds the content of the last PanelOptions event and is remembered across
        // recompositions. While it is null, no panel is drawn.
        val panel = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val onEvent = object : ActionCallback {
            // Panel requests are kept locally and ActionEvents go to the recorder. Any other value
            // is ignored and yields Unit.
            override fun invoke(value: Any?): Any? = when (value) {
                is PanelOptions -> panel.value = value.content
                is ActionEvent -> recorder.handleAction(value)
                else -> Unit
            }
        }
        // A non-null renameState switches the page to the post-record preview; null shows the
        // normal recorder layout.
        val preview = state.renameState
        if (preview != null) {
            // The preview's Play plays the recording as the Recordings tab does.
            val player: RecordViewModel = viewModel()
            val scope = rememberCoroutineScope()
            // Launches saveRecording(recording, true) on the player, the same call the library
            // page makes when a row is tapped.
            val onPlay = object : ActionCallback {
                override fun invoke(value: Any?): Any? = scope.launch { player.saveRecording(value as Recording, true) }
            }
            // onEvent handles the preview's events, so panels it asks for still land in the panel
            // state above.
            RecorderScreens.RecorderScreen(preview, owner.player, onPlay, onEvent, owner.showRecorderAd, owner.ads, null, composer as UiComposer, 0)
        } else {
            // onEvent fills both event slots. The layout counts as active only while the mode is
            // ScreenMode.Recorder, and it gets the fixed PAGE_HEIGHT.
            RecorderScreens.RecorderLayout(owner.modifier, 0, owner.player, onEvent, onEvent, content { owner.onNavigate.invoke(ScreenMode.Settings) },
                owner.showRecorderAd, owner.ads, null, false, owner.mode == ScreenMode.Recorder, PAGE_HEIGHT, false, content { Unit }, recorder, false,
                composer as UiComposer, 0, 0)
        }
        (panel.value as ComposableBlock?)?.invokeSimple(composer, 0)
    }

    private companion object {
        /** The recorder body's height in dp, as the tab's own host gives it. */
        const val PAGE_HEIGHT = 400f
    }
}

/** While the first run has no folder: what opens the folder picker (the Recorder tab's status and record control read it). */
val FirstRunSetUp = compositionLocalOf<(() -> Unit)?> { null }

/**
 * The Recordings tab: the library's route with the player's view model (a row plays its recording,
 * none closes the player; the player's commands) and the sheet the route opens, over the bottom.
 */
@Composable
fun LibraryPage(player: RecordViewModel, library: RecordingLibraryViewModel, active: Boolean, selected: Int?) {
    // The player's state is collected here and handed to LibraryRoute on every recomposition.
    val state by player.state.collectAsState()
    // The sheet the route last asked for; a null event from the route hides it again.
    var sheet by remember { mutableStateOf<ShowSheetEvent?>(null) }
    val scope = rememberCoroutineScope()
    Box {
        // The row callback maps a null recording to StopCommand, which closes the player. Any
        // other value is cast to Recording and saved with true in a coroutine.
        LibraryScreenKt.LibraryRoute(EmptyModifier(Modifier), 0f, active, state,
            transform { recording ->
                if (recording == null) player.handleEvent(StopCommand) else scope.launch { player.saveRecording(recording as Recording, true) }
            },
            transform { player.handleEvent(it as PlayerCommand) }, library, transform { sheet = it as ShowSheetEvent? }, selected,
            ComposeScope.wrap(currentComposer), 0)
        // The sheet is drawn after the route inside the Box, so it stacks over the route, full
        // width and aligned to the bottom.
        sheet?.let { shown ->
            Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), tonalElevation = 6.dp) {
                (shown.content as ComposableBlock).invoke(ComposeScope.wrap(currentComposer), 0)
            }
        }
    }
}

/** The settings tab under the tabs of the pages, with the purchase of the ad-free version in the activity. */
class FooterContentEffect(val scope: CoroutineScopeHandle, val slotState: MutableState, val modifier: Clip, val fillMaxSize: Float,
                          val adState: AdConfig, val transition: ProducedState, val mode: ScreenMode, val libraryState: LibraryUiState,
                          val messages: MessageSink, val adRequestState: AdRequestState, val activity: Activity, val preferences: BillingManager,
                          val consentManager: ConsentManager, val onSelectionChanged: Supplier?, val onLongClick: Transform?,
                          val library: RecordingLibraryViewModel, val count: Int, val onDeleteClick: Int, val onRetry: Transform?,
                          val onClick: Supplier?) : Function2 {
    override fun invoke(c: Any?, changed: Any?): Any? {
        // Only AdType.AdFree maps to PurchaseTier.AdFree; every other ad type counts as Free.
        val tier = if (adRequestState.adType == AdType.AdFree) PurchaseTier.AdFree else PurchaseTier.Free
        // Collecting the callbackFlow runs BillingFlowCoroutine with the billing repository and
        // the activity. The emitted values are dropped, and the collection lasts until that flow
        // completes.
        val purchase = content {
            scope.launch { callbackFlow<Any?> { BillingFlowCoroutine(preferences.repository, activity)(this) }.collect {} }
        }
        // A no-op callback for the settings slots that this screen does not fill.
        val none = content { Unit }
        // Ignores every value the settings route reports through this slot.
        val ignore = object : ActionCallback {
            override fun invoke(value: Any?): Any? = Unit
        }
        compose(c) {
            // The access the settings ask for: the answer comes back through the settings' refresh.
            val settings: RecorderViewModel = viewModel()
            // The launchers' results are ignored. Whether access is granted or refused, the
            // settings just reload through ToggleEvent.Refresh.
            val refresh = { _: Any? -> settings.onSettingChanged(ToggleEvent.Refresh) }
            // Both launchers are registered during composition, so they survive recreation and
            // return their result to refresh.
            val phoneState = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), refresh)
            val policy = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), refresh)
            // Requests READ_PHONE_STATE at runtime; the answer reaches the settings only through
            // refresh.
            val askPhoneState = object : ActionCallback {
                override fun invoke(value: Any?): Any? = phoneState.launch(Manifest.permission.READ_PHONE_STATE)
            }
            // Opens the system page for notification policy access; returning from it triggers
            // refresh.
            val askPolicy = object : ActionCallback {
                override fun invoke(value: Any?): Any? = policy.launch(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
            }
            Column(modifier.real) {
                Row {
                    // One button for each EntryPoint, in declaration order. A tap hands the page
                    // to onLongClick, and nothing happens when that is null.
                    for (page in EntryPoint.values()) {
                        TextButton({ onLongClick?.invoke(page) }) { Text(stringResource(PrimaryHeader.tabTitleRes(page))) }
                    }
                }
                // PurchaseInfo pairs the tier with adState.enabled. The route counts as active
                // only while the mode is ScreenMode.Settings.
                SettingsComposables.showSettingsRoute(BaseClip.INSTANCE, NavController(), PurchaseInfo(tier, AdState(adState.enabled)), false,
                    purchase, none, none, none, askPhoneState, askPolicy, emptySet<Any>(), -1, -1, ignore, mode == ScreenMode.Settings, none,
                    ComposeScope.wrap(androidx.compose.runtime.currentComposer) as Composer, 0)
            }
        }
        return Unit
    }
}

/** Recomposes the tabs' area with its arguments. */
class AdBannerContentRestart(val mode: ScreenMode, val navigationCode: Int, val player: LibraryViewModel, val onNavigate: Transform,
                             val messages: MessageSink, val adRequestState: AdRequestState, val adState: AdConfig, val preferences: BillingManager,
                             val consentManager: ConsentManager, val ads: AdController, val bannerMode: BannerKind?, val loadAd: Boolean,
                             val showNativeAds: Boolean, val showRecorderAd: Boolean, val onNavigateToArgument: Transform,
                             val recorder: RecorderViewModel2, val library: RecordingLibraryViewModel, val adsEnabled: Boolean,
                             val onRequestAd: Supplier, val entryPoint: EntryPoint, val isPreviewMode: Boolean, val libraryState: LibraryUiState,
                             val onBannerClick: Transform, val fillMaxSize: Float, val modifier: Clip, val onShare: Transform, val onPlay: Supplier,
                             val onSelectionChanged: Supplier?, val onClick: Supplier?, val onLongClick: Transform?, val count: Int,
                             val onDeleteClick: Int, val onRetry: Transform?, val show: Boolean, val selected: Int?, val changed: Int) : Function2 {
    /**
     * Redraws the tabs' area with the captured arguments. restart ORs bit 0 into changed before
     * BitMask.updateChangedFlags, so 0 is passed on as 1 and 6 as 7.
     */
    override fun invoke(c: Any?, ch: Any?): Any? = RecorderScreenKt.AdBannerContent(mode, navigationCode, player, onNavigate, messages,
        adRequestState, adState, preferences, consentManager, ads, bannerMode, loadAd, showNativeAds, showRecorderAd, onNavigateToArgument,
        recorder, library, adsEnabled, onRequestAd, entryPoint, isPreviewMode, libraryState, onBannerClick, fillMaxSize, modifier, onShare,
        onPlay, onSelectionChanged, onClick, onLongClick, count, onDeleteClick, onRetry, show, selected, c as ComposeScope, restart(changed))
}

/**
 * The storage recovery's prompt: while a recording's folder can not be read, the user is asked
 * to choose it again on the settings' storage page, or to leave it.
 */
object StorageRecoveryHost {
    @JvmStatic fun Content(storage: StorageRecoveryViewModel, onConfirmation: Transform, show: Boolean, onChooseFolder: Supplier,
                           onSetTimerAction: Transform, onNavigateToArgument: Transform, onRecovered: Transform, selected: List<*>,
                           composer: ComposeScope, changed: Int) = compose(composer) {
        val state = StateFactory.collectAsState(storage.uiState, ComposeScope.wrap(androidx.compose.runtime.currentComposer)).getValue()
            as StorageRecoveryState
        // The prompt appears only when show is true, a recover location exists and the recovery
        // state is Ready; in any other case nothing is drawn.
        if (show && state.recoverLocation != null && state.state == RecoveryState.Ready) {
            // Dismissing the dialog from outside cancels the recovery too; every way out of the
            // dialog calls cancelRecovery.
            AlertDialog({ storage.cancelRecovery() }, {
                TextButton({
                    // The recovery is cancelled first, and only then is the folder chooser invoked
                    // through onChooseFolder.
                    storage.cancelRecovery()
                    onChooseFolder.invoke()
                }) { Text(stringResource(R.string.button_choose_folder)) }
            }, dismissButton = { TextButton({ storage.cancelRecovery() }) { Text(stringResource(R.string.button_cancel)) } },
                title = { Text(stringResource(R.string.recovery_title)) }, text = { Text(stringResource(R.string.recovery_message)) })
        }
    }
}
