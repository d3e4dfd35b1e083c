/*
 * Each class keeps the arguments of one RecorderScreens composable call, with its packed flag
 * words, in private read-only fields and acts as a two-argument function. When invoked, it casts
 * the first argument to UiComposer. It then calls the composable again with the stored values,
 * that composer and the flag word, after setting the flag word's lowest bit and passing it through
 * BitMask.updateChangedFlags. The second argument is never read, and every invoke returns Unit.
 * The fields cannot be reassigned, so repeated invocations repeat the same call with the same
 * references.
 */
package unnamed

// The restart updaters of RecorderScreens' composables: a recomposition calls the composable again
// with the same arguments and its changed flags marked forced.

class RecordingActionsBarUpdate(private val modifier: Clip, private val phase: SessionPhase, private val visible: Boolean, private val cancelEnabled: Boolean, private val onCancel: ActionCallback, private val content: ComposeBlock, private val onMore: ContentCallback?, private val changed: Int, private val defaults: Int) : (Any?, Any?) -> Any? {
    /**
     * The cast throws an exception if the composer argument is null or anything other than a
     * UiComposer, so the caller has to pass the active composer.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The expression changed or 1 turns the lowest bit on: a stored value of 6 reaches
        // updateChangedFlags as 7, while 5 stays 5. The defaults word is passed exactly as stored,
        // without the forced bit and without updateChangedFlags.
        RecorderScreens.RecordingActionsBar(modifier, phase, visible, cancelEnabled, onCancel, content, onMore, composer as UiComposer, BitMask.updateChangedFlags(changed or 1), defaults)
        // Unit is returned whatever the composable produces, which fits the Any? result of the
        // function type.
        return Unit
    }
}

/**
 * Only the two callbacks and the flag word are kept, so every restart from this object hands the
 * dialog the same pair of handlers.
 */
class ConfirmDialogUpdate(private val onDismiss: ContentCallback, private val onConfirm: ContentCallback, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.ConfirmDialog(onDismiss, onConfirm, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The ads, onVisibilityChanged and overlay fields may hold null, and they are forwarded as stored
 * with no check at this level.
 */
class PreviewMrecAdUpdate(private val visible: Boolean, private val ads: AdController?, private val onVisibilityChanged: ActionCallback?, private val content: ComposeBlock, private val header: ComposeBlock, private val overlay: SideEffect?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.PreviewMrecAd(visible, ads, onVisibilityChanged, content, header, overlay, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The feedbackState field holds the instance captured at construction, so a restart passes that
 * same object and not a newer one.
 */
class FeedbackButtonUpdate(private val feedbackState: FeedbackState, private val onAction: ActionCallback, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.FeedbackButton(feedbackState, onAction, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * Both values are fixed when the object is built, so a different controller or label choice needs
 * a new updater.
 */
class PreviewMrecRegionUpdate(private val ads: AdController?, private val showLabel: Boolean, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.PreviewMrecRegion(ads, showLabel, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The argument order follows LandscapeBottomBand, where the modifier comes last before the
 * composer, unlike RecordingActionsBar where it comes first. Keep the call in step with the field
 * order when editing either one.
 */
class LandscapeBottomBandUpdate(private val uiState: RecorderUiState, private val visible: Boolean, private val pauseVisible: Boolean, private val playCallback: ActionCallback, private val floatingCallback: ContentCallback, private val editCallback: ContentCallback, private val modifier: Clip, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.LandscapeBottomBand(uiState, visible, pauseVisible, playCallback, floatingCallback, editCallback, modifier, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * RecorderScreenUpdate and RecorderContentUpdate store identical parameter lists and differ only
 * in which RecorderScreens function they call.
 */
class RecorderScreenUpdate(private val result: AdResult, private val library: LibraryViewModel, private val onTab: ActionCallback, private val onEvent: ActionCallback, private val showAds: Boolean, private val ads: AdController?, private val onAdVisibilityChanged: ActionCallback?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.RecorderScreen(result, library, onTab, onEvent, showAds, ads, onAdVisibilityChanged, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

class RecorderContentUpdate(private val result: AdResult, private val library: LibraryViewModel, private val onTab: ActionCallback, private val onEvent: ActionCallback, private val showAds: Boolean, private val ads: AdController?, private val onAdVisibilityChanged: ActionCallback?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.RecorderContent(result, library, onTab, onEvent, showAds, ads, onAdVisibilityChanged, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The levels field is a FloatArray held by reference, so writes made to that array after
 * construction are seen by the restarted call.
 */
class LandscapeRecorderBodyUpdate(private val uiState: RecorderUiState, private val levels: FloatArray, private val landscape: Boolean, private val bodyHeight: Float, private val minHeight: Float, private val scroll: ScrollPosition, private val onResize: ActionCallback, private val resizable: Boolean, private val modifier: Clip, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.LandscapeRecorderBody(uiState, levels, landscape, bodyHeight, minHeight, scroll, onResize, resizable, modifier, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

class ActionBarUpdate(private val modifier: Clip, private val uiState: RecorderUiState, private val levels: FloatArray, private val onResize: ActionCallback, private val openQuickSettings: ContentCallback, private val foldingFeature: Boolean, private val bodyHeight: Float, private val resizable: Boolean, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The bodyHeight and resizable values are fixed at construction, but levels and the
        // callbacks are shared references, as in LandscapeRecorderBodyUpdate.
        RecorderScreens.ActionBar(modifier, uiState, levels, onResize, openQuickSettings, foldingFeature, bodyHeight, resizable, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

class RecorderStatusTextUpdate(private val uiState: RecorderUiState, private val firstRun: Boolean, private val onMore: ContentCallback, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.RecorderStatusText(uiState, firstRun, onMore, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * Sixteen stored arguments travel with two flag words, changed and changed1, which are passed
 * after the composer in that order.
 */
class RecorderLayoutUpdate(private val modifier: Clip, private val selectedTab: Int, private val library: LibraryViewModel, private val onTab: ActionCallback, private val onEvent: ActionCallback, private val onNavigate: ContentCallback, private val showAds: Boolean, private val ads: AdController?, private val onAdVisibilityChanged: ActionCallback?, private val foldingFeature: Boolean, private val active: Boolean, private val bodyHeight: Float, private val resizable: Boolean, private val onResize: ContentCallback, private val viewModel: RecorderViewModel2, private val fabVisible: Boolean, private val changed: Int, private val changed1: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Only the first flag word gets the forced bit. changed1 goes through updateChangedFlags
        // as stored, so a changed1 of 4 arrives as updateChangedFlags(4), while a changed of 4
        // becomes updateChangedFlags(5).
        RecorderScreens.RecorderLayout(modifier, selectedTab, library, onTab, onEvent, onNavigate, showAds, ads, onAdVisibilityChanged, foldingFeature, active, bodyHeight, resizable, onResize, viewModel, fabVisible, composer as UiComposer, BitMask.updateChangedFlags(changed or 1), BitMask.updateChangedFlags(changed1))
        return Unit
    }
}

class QuickSettingsPanelUpdate(private val uiState: RecorderUiState, private val onDismiss: ContentCallback, private val onModeSelected: ActionCallback, private val onSampleRateSelected: ActionCallback, private val onStorageSelected: ActionCallback, private val modifier: Clip, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The three ActionCallback selection handlers and the ContentCallback dismiss handler are
        // forwarded in their stored order, with the modifier last.
        RecorderScreens.QuickSettingsPanel(uiState, onDismiss, onModeSelected, onSampleRateSelected, onStorageSelected, modifier, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

class RecordingStatusBarUpdate(private val modifier: Clip, private val settings: RecordingSettings, private val mode: RecordingMode, private val embedded: Boolean, private val enabled: Boolean, private val onClick: ContentCallback, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderScreens.RecordingStatusBar(modifier, settings, mode, embedded, enabled, onClick, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

class InfoRowUpdate(private val icon: IconImage, private val text: String, private val highlighted: Boolean, private val color: ColorAlpha?, private val changed: Int, private val defaults: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The color field is nullable and passed as stored. As in RecordingActionsBarUpdate, the
        // defaults word follows the processed flag word untouched.
        RecorderScreens.InfoRow(icon, text, highlighted, color, composer as UiComposer, BitMask.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

class ElapsedTimeTextUpdate(private val elapsedMillis: Int, private val changed: Int, private val showZeroDigits: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Here the processed flag word is the second argument and the composer the third, with
        // showZeroDigits after it. This follows ElapsedTimeText's parameter order rather than the
        // composer-then-flags order used by every other call in this file.
        RecorderScreens.ElapsedTimeText(elapsedMillis, BitMask.updateChangedFlags(changed or 1), composer as UiComposer, showZeroDigits)
        return Unit
    }
}

class WaveformUpdate(private val modifier: Clip, private val levels: FloatArray, private val recording: Boolean, private val height: Float, private val onSeek: ActionCallback, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The height field is a Float fixed at construction, while levels and onSeek are
        // references, so each restart reuses the same array and callback.
        RecorderScreens.Waveform(modifier, levels, recording, height, onSeek, composer as UiComposer, BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}
