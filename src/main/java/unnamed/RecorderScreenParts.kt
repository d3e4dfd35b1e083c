package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The lost closures of the main screen's content (RecorderScreenKt.RecorderContent and
// AdBannerContent): its remembered initial values, effects and callbacks.

private fun restart(changed: Int) = BitMask.updateChangedFlags(changed or 1)

/** The screen's counters start at 0. */
class ClickHandler : Supplier {
    override fun invoke(): Any? = IntState(0)
}

class DismissHandler : Supplier {
    override fun invoke(): Any? = IntState(0)
}

/** The prompt host starts with no prompt. */
class AdLoadCallback : Supplier {
    override fun invoke(): Any? = AdManagerSlot(null)
}

/** Whether the screen opened on the post-record preview. */
class InitialFlagSupplier(val isPreviewMode: Boolean) : Supplier {
    override fun invoke(): Any? = StateFactory.mutableStateOf(isPreviewMode)
}

/** The snackbar shown now, as a value (null while none shows). */
class AdRef(val state: SnackbarHostState) {
    fun getValue(): Any? = state.currentSnackbarData
}

/** The what's-new offer was answered (taken or not): it is not made again for this version; taken, it opens the dialog. */
class WhatsNewAction(val preferences: PreferencesViewModel, val showDialog: MutableState) : ActionCallback, Transform {
    override fun invoke(value: Any?): Any? {
        if (value == true) showDialog.setValue(true)
        return preferences.whatsNewShown()
    }
}

/** The rating prompt ended. */
class RatingCallback(val variant: Int, val preferences: PreferencesViewModel) : Supplier {
    override fun invoke(): Any? = preferences.ratingDismissed()
}

/** Asks the prompt host for a prompt of the given kind. */
class PromptRequest(val slot: AdManagerSlot) : Transform {
    override fun invoke(value: Any?): Any? = slot.request(value as AdMode)
}

/** Shows the waiting prompt: the background warning with its way to the app settings. */
class AdRequestEffect(val slot: AdManagerSlot, val onEntryPointConsumed: Supplier?, val context: Context, val messages: MessageSink) : Supplier {
    override fun invoke(): Any? {
        slot.show(OpenAppSettingsAction(slot, context, messages))
        return onEntryPointConsumed?.invoke()
    }
}

/** The storage recovery's confirmation asks for the prompt its result needs. */
class ConfirmationEffect(val loadBannerIfNeeded: Transform, val slot: AdManagerSlot) : Transform {
    override fun invoke(value: Any?): Any? = if (value is AdMode) loadBannerIfNeeded.invoke(value) else Unit
}

/** Storage that needs a new folder opens the settings tab (its storage page). */
class SettingsNavigation(val onNavigate: Transform, val count: IntState) : Supplier {
    override fun invoke(): Any? {
        count.setIntValue(count.getIntValue() + 1)
        return onNavigate.invoke(ScreenMode.Settings)
    }
}

/** A recording whose location was recovered is opened in the player again. */
class NavigationEffect(val player: RecordViewModel, val library: RecordingLibraryViewModel, val playerState: MutableState) : Transform {
    override fun invoke(value: Any?): Any? = library.requestRefresh()
}

/** A recovery's outcome is told as a message. */
class ThemeEffect(val library: RecordingLibraryViewModel, val recorder: RecorderViewModel2, val messages: MessageSink,
                  val resources: Resources, val count: IntState) : Transform {
    override fun invoke(value: Any?): Any? {
        count.setIntValue(count.getIntValue() + 1)
        return if (value is Int) messages.post(UserMessage(resources.getString(value), MessageLevel.Info, false, null, null, 56)) else Unit
    }
}

/** The library reads its recordings again once a location is back. */
class LifecycleEffect(val library: RecordingLibraryViewModel) : Transform {
    override fun invoke(value: Any?): Any? = library.requestRefresh()
}

/** A recording the player could not open sends its location to the storage recovery, while recording is allowed. */
class RecordEffect(val player: RecordViewModel, val library: RecordingLibraryViewModel, val storage: StorageRecoveryViewModel,
                   val shouldRecord: MutableState, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        player.eventFlow.map { StorageUnit(it.key.id, UriPermissionMode.READ, it.key.relatedId) }
            .collect(FlagGatedEmitter(storage, shouldRecord.real as androidx.compose.runtime.MutableState<*>))
    }
}

/** The recorder reads its settings again whenever recording becomes allowed. */
class SettingsEffect(val recorder: RecorderViewModel2, val storage: StorageRecoveryViewModel, val shouldRecord: MutableState,
                     completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        snapshotFlow { shouldRecord.getValue() as Boolean }.distinctUntilChanged().collect { allowed ->
            if (allowed) withContext(Dispatchers.IO) { recorder.refreshFrequencyOptions(null) }
        }
    }
}

/**
 * Each recording saved (its preview opening) counts once for the rating prompt; the library reads
 * the recordings again whenever the preview changes (saved, renamed, deleted or done).
 */
class PreferenceEffect(val preferences: PreferencesViewModel, val timestampMs: Long, val recorder: RecorderViewModel2,
                       val library: RecordingLibraryViewModel, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        var counted: Int? = null
        recorder.uiState.map { it.renameState?.preview }.distinctUntilChanged().collect { preview ->
            library.requestRefresh()
            val id = preview?.recording?.id ?: return@collect
            if (id != counted) preferences.countUse()
            counted = id
        }
    }
}

/** Once the screen is calm (no preview, no start under way, no external request), a due rating prompt may show. */
class ScreenEffect(val isPreviewMode: Boolean, val hasRequestedPermission: Boolean, val preferences: PreferencesViewModel,
                   val recorderUiState: MutableState, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        if (!isPreviewMode && !hasRequestedPermission && !(recorderUiState.getValue() as RecorderUiState).pending) preferences.refreshRating()
    }
}

/** A recording starting or its preview hides the prompt sheet. */
class RecordingEffect(val slot: AdManagerSlot, val mode: ScreenMode, val isPreviewMode: Boolean, val libState: MutableState,
                      val recorderUiState: MutableState, val storageState: MutableState, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        val recording = (recorderUiState.getValue() as RecorderUiState).phase != SessionPhase.INIT
        if ((recording || isPreviewMode) && slot.getPlacement() != null) slot.requestDismiss()
    }
}

/**
 * While the app is restricted in the background, its warning is asked for (once for the screen)
 * and shown as soon as the screen is free for it.
 */
class PurchaseEffect(val slot: AdManagerSlot, val backgroundRestricted: Boolean, val screenFree: Boolean, val requestAd: Supplier,
                     completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        if (!backgroundRestricted || !screenFree) return
        slot.request(AdMode.BackgroundRecording)
        if (slot.getRecord()?.mode == AdMode.BackgroundRecording && slot.getPlacement() == null) requestAd.invoke()
    }
}

/** The library's recordings whose location can not be read go to the storage recovery. */
class SubscriptionEffect(val library: RecordingLibraryViewModel, val storage: StorageRecoveryViewModel, val slot: AdManagerSlot,
                         val messages: MessageSink, val resources: Resources, val count: IntState, completion: Continuation<*>?) :
    SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        for (event in library.events) {
            val key = ((event as? AccessFailed) ?: continue).failure.key
            storage.retryRecovery(StorageUnit(key.id, UriPermissionMode.READ, key.relatedId))
        }
    }
}

/** The post-record preview shows on the recorder tab. */
class ModeNavigationEffect(val isPreviewMode: Boolean, val mode: ScreenMode, val onNavigate: Transform, completion: Continuation<*>?) :
    SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        if (isPreviewMode && mode != ScreenMode.Recorder) onNavigate.invoke(ScreenMode.Recorder)
    }
}

/** The preview opening for the first time asks for its prompt, where the screen has one for it. */
class PreviewEffect(val isPreviewMode: Boolean, val supportsPreviewAd: Boolean, val loadBannerIfNeeded: Transform, val previewShown: MutableState,
                    completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        if (isPreviewMode && previewShown.getValue() != true) previewShown.setValue(true)
        if (!isPreviewMode) previewShown.setValue(false)
    }
}

/** An external record request starts the recording once the screen is ready for it. */
class BeforeRecordEffect(val hasRequestedPermission: Boolean, val navigationCode: Int, val isPreviewMode: Boolean, val onBeforeRecord: Supplier,
                         val recorderUiState: MutableState, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        val state = recorderUiState.getValue() as RecorderUiState
        if (hasRequestedPermission && navigationCode != 0 && !isPreviewMode && !state.pending && state.phase == SessionPhase.INIT) onBeforeRecord.invoke()
    }
}

/**
 * The consent step, once the screen is free: the consent information is brought up to date, a
 * form shown where one is needed, and the answer applied (ResultCallback); its time is kept.
 */
class ConsentEffect(val permissionGranted: Boolean, val isPreviewMode: Boolean, val supportsPreviewAd: Boolean, val hasRequestedPermission: Boolean,
                    val mode: ScreenMode, val snackbars: SnackbarHostState, val backgroundRestricted: Boolean, val appContext: Context,
                    val consentManager: ConsentManager, val recorderUiState: MutableState, val adConfigState: MutableState,
                    val settingsState: MutableState, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        if (isPreviewMode || hasRequestedPermission || supportsPreviewAd || (settingsState.getValue() as PreferenceFlags).dismissed) return
        if (!consentManager.consentChecked.compareAndSet(false, true)) return
        val reporter = Reporter { description ->
            consentManager.timestamp = System.currentTimeMillis()
            if (description != null) android.util.Log.w("SmartRecorder", "Consent: $description")
        }
        withContext(Dispatchers.IO) { consentManager.consentInfo.requestUpdate(ResultCallback(consentManager, reporter)) }
    }
}

/** The banner's slot follows the consent state's version once the ads may show. */
class AdSlotEffect(val ads: AdController, val adConfigState: MutableState, val visibleAdSlot: IntState, completion: Continuation<*>?) :
    SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        visibleAdSlot.setIntValue((adConfigState.getValue() as AdConfig).version)
    }
}

/** The banner placement on screen follows what the recorder shows. */
class RecorderAdEffect(val showRecorderAd: Boolean, val placementLoaded: Boolean, val ads: AdController, val isRecorderPreviewAd: Boolean,
                       val recorderUiState: MutableState, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        if (!showRecorderAd && ads.currentPlacement == BannerKind.PreviewMrec) ads.currentPlacement = null
    }
}

/** The messages for the user show one after the other as snackbars, each released once shown. */
class MessageEffect(val messages: MessageSink, val snackbars: SnackbarHostState, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        messages.messages.collect { queue ->
            val message = queue.firstOrNull() ?: return@collect
            snackbars.showSnackbar(message.message, null, message.isIndefinite,
                if (message.isIndefinite) SnackbarDuration.Indefinite else SnackbarDuration.Short)
            messages.release(message)
        }
    }
}

/** The transition between the tabs' pages: which of the recorder's and the library's shows. */
class EntryPointEffect(val onBannerClick: Transform, val entryPoint: EntryPoint, completion: Continuation<*>?) : SuspendEffect(completion) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) {
        (scope as ProduceStateScope<Any?>).value = ValuePair(entryPoint == EntryPoint.Recorder, entryPoint == EntryPoint.Library)
    }
}

/** The settings, once shown, stay in the layout. */
class ModeTracker(val mode: ScreenMode, val slotState: MutableState, completion: Continuation<*>?) : SuspendEffect(completion) {
    override suspend fun run(scope: CoroutineScope) {
        if (mode == ScreenMode.Settings) slotState.setValue(mode)
    }
}

/** The screen's snackbars. */
class BottomBarContent(val snackbars: SnackbarHostState, val alpha: MutableState) : Function2 {
    override fun invoke(c: Any?, changed: Any?): Any = compose(c) { SnackbarHost(snackbars) }
}

/** Recomposes the main screen's content. */
class RecorderContentRestart(val mode: ScreenMode, val entryPoint: EntryPoint, val onNavigate: Transform, val navigationCode: Int,
                             val messages: MessageSink, val preferences: BillingManager, val consentManager: ConsentManager,
                             val recorderState: AdController, val adsEnabled: Boolean, val onRequestAd: Supplier, val timestampMs: Long,
                             val permissionGranted: Boolean, val hasRequestedPermission: Boolean, val onBeforeRecord: Supplier,
                             val backgroundRestricted: Boolean, val onEntryPointConsumed: Supplier?, val changed: Int) : Function2 {
    override fun invoke(c: Any?, ch: Any?): Any? = RecorderScreenKt.RecorderContent(mode, entryPoint, onNavigate, navigationCode, messages,
        preferences, consentManager, recorderState, adsEnabled, onRequestAd, timestampMs, permissionGranted, hasRequestedPermission,
        onBeforeRecord, backgroundRestricted, onEntryPointConsumed, c as ComposeScope, restart(changed))
}

/** The prompt sheet of the main screen. */
object AdManagerHost {
    @JvmStatic fun Content(slot: AdManagerSlot, composer: ComposeScope, changed: Int) = WindowDialogHelpers.showDialogContent(slot, composer, changed)
}

/** The tabs' pages, or the settings in their place (main and footer). */
object AdaptiveLayout {
    @JvmStatic fun AdaptiveLayout(isSettings: Boolean, transition: ProducedState, keepSettings: Boolean, main: ComposableBlock,
                                  footer: ComposableBlock, composer: ComposeScope, changed: Int) {
        (if (isSettings) footer else main).invokeSimple(composer, 0)
    }
}
