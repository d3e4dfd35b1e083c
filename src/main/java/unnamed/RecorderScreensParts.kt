/*
 * Holds the callbacks, flag initializers, effects and content blocks that the recorder tab and the
 * post-record preview are built from. Boolean flags start as false from the initializers. Buttons
 * here set them to true: the cancel icon, rename, the delete button and the quick-settings opener.
 * The dismiss and confirm callbacks set them back to false. User actions travel as action objects
 * such as CancelAction, FinishAction, ThresholdChanged, NameChangedAction and DeleteAction to the
 * ActionCallback targets passed in. Effects suspend on a CoroutineScope, read RecorderUiState and
 * call RecorderViewModel2 or AdController. Content blocks compose through composeIn and hand
 * projectComposer() to each nested RecorderScreens call.
 */
package unnamed

import android.Manifest
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.telrodor.recorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

// The lambdas RecorderScreens builds whose bodies were lost: the recorder tab's lanes, bars and
// quick settings, the post-record preview, their dialogs, effects and restart updaters.

private fun color(value: Long) = Color(value.toULong())

/** Calls an optional callback of one argument. */
@Suppress("UNCHECKED_CAST")
private fun call(callback: Any?, value: Any?) = (callback as ((Any?) -> Any?)?)?.invoke(value)

// State initializers and the callbacks that close a dialog.

/** A flag the screen remembers, false at first. */
class CancelDialogStateInit : ContentCallback {
    // Each call builds a new flag holding false. A button and the callback that clears it only
    // share a flag if the caller keeps this one instance rather than calling again.
    override fun invoke(): Any? = States.mutable(false)
}

/**
 * Same as CancelDialogStateInit: a new flag set to false on each call. The two classes below do
 * the same.
 */
class TitleStateInitializer : ContentCallback {
    override fun invoke(): Any? = States.mutable(false)
}

class WarningStateInitializer : ContentCallback {
    override fun invoke(): Any? = States.mutable(false)
}

class HideStateInitializer : ContentCallback {
    override fun invoke(): Any? = States.mutable(false)
}

/** Clears a dialog's flag. */
class CancelDialogDismiss(private val flag: MutableValue) : ContentCallback {
    /**
     * Setting the flag to false is its only effect, and it returns whatever setValue returns. The
     * next three classes do the same, each for the flag it is given.
     */
    override fun invoke(): Any? = flag.setValue(false)
}

class DiscardDismiss(private val flag: MutableValue) : ContentCallback {
    override fun invoke(): Any? = flag.setValue(false)
}

class SubtitleClear(private val flag: MutableValue) : ContentCallback {
    override fun invoke(): Any? = flag.setValue(false)
}

class WarningClear(private val flag: MutableValue) : ContentCallback {
    override fun invoke(): Any? = flag.setValue(false)
}

/** The cancel dialog's confirmation: the recording is discarded. */
class CancelDialogConfirm(private val onCancel: ActionCallback, private val showDialog: MutableValue) : ContentCallback {
    /**
     * The flag is cleared before CancelAction is sent. If onCancel throws, the flag is already
     * false.
     */
    override fun invoke(): Any? {
        showDialog.setValue(false)
        return onCancel.invoke(CancelAction)
    }
}

/** The discard dialog's confirmation (the same as the cancel one). */
class Tail2Click(kind: Int, private val onResize: ActionCallback, private val showDiscard: MutableValue) : ContentCallback {
    /**
     * Same two steps as CancelDialogConfirm, but the action goes through onResize. The kind
     * argument is not stored.
     */
    override fun invoke(): Any? {
        showDiscard.setValue(false)
        return onResize.invoke(CancelAction)
    }
}

/** The screen's actions: RecorderViewModel2.handleAction through ConditionalActionHandler (a dismiss may go to onResize instead). */
class ResizeAction(resizable: Boolean, onResize: ContentCallback, viewModel: RecorderViewModel2) : ActionCallback, Transform {
    /**
     * The ContentCallback is wrapped as a Supplier so ConditionalActionHandler can take it. The
     * handler is built once here with resizable and the view model, and every invoke below reuses
     * it.
     */
    private val handler = ConditionalActionHandler(resizable, object : Supplier {
        override fun invoke(): Any? = onResize.invoke()
    }, viewModel)

    /**
     * The action is passed on unchanged. Whether it reaches the view model or onResize is decided
     * inside ConditionalActionHandler.
     */
    override fun invoke(value: Any?): Any? = handler.invoke(value)
}

/** A vertical slide in from the full height. */
class SlideOffset : ActionCallback {
    /**
     * Returns its argument as the offset. A full height of 640 gives a start offset of 640, so the
     * content begins one full height below its place.
     */
    override fun invoke(value: Any?): Any? = value
}

/** Clears the semantics of what is hidden. */
class ZeroCallback(kind: Int) : ActionCallback {
    /**
     * Sets no property on the receiver and returns Unit. The kind argument is not stored.
     */
    override fun invoke(value: Any?): Any? = Unit
}

/** The feedback button slides up into place as it appears. */
class FeedbackOffset(private val slidePx: Float, private val entrance: AnimatedState) : ActionCallback {
    /**
     * The offset shrinks as entrance rises from 0 to 1. With slidePx 48 and entrance 0.25, the y
     * offset is (0.75 × 48) rounded, which is 36. At entrance 1 it is 0; x always stays 0.
     */
    override fun invoke(value: Any?): Any? = IntOffset(0, ((1f - entrance.getFloatValue()) * slidePx).roundToInt())
}

/** The status text's change: a short fade. */
class DismissAction(kind: Int) : ActionCallback {
    /**
     * The new text fades in over 220 ms and the old one fades out over 90 ms, so the old text is
     * gone well before the new one is fully shown.
     */
    override fun invoke(value: Any?): Any? = fadeIn(tween(220)) togetherWith fadeOut(tween(90))
}

class StatusTextAction(
    private val description: String?, announcedText: Int?, private val uiState: RecorderUiState, private val moreLabel: String,
    private val onMore: ContentCallback?,
) : ActionCallback {
    override fun invoke(value: Any?): Any? {
        // The value must be a SemanticsPropertyReceiver; any other type throws ClassCastException.
        val receiver = value as SemanticsPropertyReceiver
        // A null description is replaced by an empty string, so contentDescription is set on every
        // call.
        receiver.contentDescription = description ?: ""
        // The click action is added only while uiState.noSignal is true and onMore is given. Its
        // lambda returns true to report the click as handled.
        if (uiState.noSignal && onMore != null) {
            receiver.onClick(moreLabel) { onMore.invoke(); true }
        }
        return Unit
    }
}

class QuickSettingsSemantics(private val title: String) : ActionCallback {
    /**
     * Setting paneTitle marks the panel as a pane, which accessibility services announce by this
     * title when it appears.
     */
    override fun invoke(value: Any?): Any? {
        (value as SemanticsPropertyReceiver).paneTitle = title
        return Unit
    }
}

class StatusBarSemantics(private val description: String, collapsedLabel: String) : ActionCallback {
    /**
     * Only the description is set. The collapsedLabel argument is not stored.
     */
    override fun invoke(value: Any?): Any? {
        (value as SemanticsPropertyReceiver).contentDescription = description
        return Unit
    }
}

/** The status bar's tap opens the quick settings. */
class ActionClick(foldingFeature: Boolean, onResize: ActionCallback, private val openQuickSettings: ContentCallback) : ContentCallback {
    /**
     * Every tap goes straight to openQuickSettings. The foldingFeature and onResize arguments are
     * not stored.
     */
    override fun invoke(): Any? = openQuickSettings.invoke()
}

/** Opens the quick settings as a panel of the main screen. */
class QuickSettingsOpener(private val onEvent: ActionCallback, latestUiState: MutableValue, private val viewModel: RecorderViewModel2) :
    TypedCallback {
    /**
     * Each call passes a new flag already set to true, instead of reusing one, so the panel starts
     * visible every time. The latestUiState argument is not stored.
     */
    override fun invoke(): Any? {
        RecorderScreens.showQuickSettings(onEvent, States.mutable(true), viewModel)
        return Unit
    }
}

/** The rename dialog's answer: the preview's recording takes the name. */
class SubtitleAction(private val onEvent: ActionCallback, private val renameState: MutableValue) : ActionCallback {
    /**
     * The value must be a String. The rename flag is cleared first, and then the name goes out as
     * NameChangedAction.
     */
    override fun invoke(value: Any?): Any? {
        // This flag is set to true by the rename button in RecorderMainContent.
        renameState.setValue(false)
        return onEvent.invoke(NameChangedAction(value as String))
    }
}

/** The answer to the RECORD_AUDIO prompt. */
class PermissionResult(private val viewModel: RecorderViewModel2) : ActionCallback {
    /**
     * The value must be a Boolean, which is handed to onPermissionResult as the answer.
     */
    override fun invoke(value: Any?): Any? = viewModel.onPermissionResult(value as Boolean)
}

/** On resume the quick settings are read again (ResetStateContinuation). */
class ResumeAction(private val active: Boolean, private val viewModel: RecorderViewModel2) : ContentCallback {
    /**
     * The reset runs in viewModelScope, so it is not tied to this composition and is cancelled
     * only when the view model is cleared. The active flag is held but not read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = viewModel.viewModelScope.launch(block = ResetStateContinuation(viewModel, null) as suspend CoroutineScope.() -> Unit)
}

/** The waveform's height as it is laid out. */
class ScaleHolder(value: Float) : StateHolderImpl(mutableFloatStateOf(value)) {
    /**
     * Reads the float state, so a read during composition or drawing is observed and updates when
     * DrawOffset writes a new height.
     */
    fun getFloat() = getFloatValue()
}

/**
 * DrawOffset is the writer for this holder; WaveformGesture reads it back through getFloat.
 */
class DrawOffset(private val holder: ScaleHolder) : ActionCallback {
    /**
     * Only the low 32 bits of the Long are kept, as a float. For a value of (1080 shl 32) or 312,
     * the holder gets 312f.
     */
    override fun invoke(value: Any?): Any? = holder.setFloatValue(((value as Long) and 0xFFFFFFFFL).toFloat())
}

/** The preview's MREC tells the main screen whether it shows. */
class PreviewMrecAdEffect(private val latestCallback: MutableValue, private val visible: Boolean) : ActionCallback {
    /**
     * Reports the visible flag as the effect starts. The callback is read from latestCallback at
     * each call, so a callback replaced later still gets the report.
     */
    override fun invoke(value: Any?): Any? {
        call(latestCallback.getValue(), visible)
        // When the effect leaves, the current callback hears false, so a stale true is never left
        // behind. If the stored callback is null, call does nothing.
        return object : DisposableEffectResult {
            override fun dispose() {
                call(latestCallback.getValue(), false)
            }
        }
    }
}

// Effects.

/** Closes the discard dialog once the recording has ended. */
class DiscardDialogEffect(private val uiState: RecorderUiState, private val showDiscard: MutableValue, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {
        // The discard flag is cleared as soon as PreviewUtils.isActive says the phase is no longer
        // active. The completion argument is not stored.
        if (!PreviewUtils.isActive(uiState.phase)) showDiscard.setValue(false)
    }
}

/** The quick settings are read again each time the tab is shown. */
class SelectedTabEffect(private val active: Boolean, private val viewModel: RecorderViewModel2, selectedTab: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {
        // The refresh runs only while the tab is active and is passed null. The selectedTab
        // argument is not stored.
        if (active) viewModel.refreshFrequencyOptions(null)
    }
}

/** Its body was lost; nothing in the code tells what a fold changed. */
class FoldingEffect(foldingFeature: Boolean, viewModel: RecorderViewModel2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Its body was lost; nothing in the code tells what a new recording changed here. */
class RecordingChangeEffect(active: Boolean, uiState: AnimatedState, library: MutableValue, onTab: ActionCallback, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Its body was lost; nothing in the code tells what the floating button did. */
class FabEffect(fabVisible: Boolean, active: Boolean, onEvent: ActionCallback, uiState: MutableValue, viewModel: RecorderViewModel2,
                completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** While the screen is started, the mode, the threshold and a running recording are followed again. */
class LifecycleStateEffect(private val lifecycle: LibraryConfig, foldingFeature: Boolean, uiState: MutableValue,
                           private val viewModel: RecorderViewModel2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts the skip-silence coroutine each time the lifecycle reaches
        // STARTED and cancels it when the lifecycle drops below. It only returns once the
        // lifecycle is destroyed.
        lifecycle.real.repeatOnLifecycle(Lifecycle.State.STARTED) { skipSilenceSettingsCoroutine(viewModel.context, viewModel) }
    }
}

/** Asks for the microphone when the view model wants it and the tab is shown, once: the request is taken as it is asked. */
class PermissionEffect(private val active: Boolean, private val launcher: ResultLauncher, private val viewModel: RecorderViewModel2,
                       uiState: MutableValue, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless the tab is active and the state flow's permissionRequested flag
        // is set.
        if (!active || !viewModel.uiState.value.permissionRequested) return
        // The flag is cleared through update before the launcher runs. If the effect runs again,
        // it finds false and does not ask a second time.
        viewModel.uiState.update { it.copy(permissionRequested = false) }
        // The answer comes back through the launcher's result callback, which PermissionResult
        // handles.
        launcher.launch(Manifest.permission.RECORD_AUDIO)
    }
}

/** The preview's MREC is loaded while the preview shows with room for it (the ads stand-in loads at once). */
class AdLoadEffect(private val active: Boolean, onEvent: ActionCallback, private val showMrec: Boolean, onNavigate: ContentCallback,
                   private val uiState: MutableValue, library: MutableValue, onTab: MutableValue, viewModel: RecorderViewModel2,
                   private val ads: AdController?, adCallback: MutableValue, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit, SideEffect {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // All four must hold: the tab is active, the MREC may show, an AdController exists, and
        // the preview is up (renameState is not null).
        if (active && showMrec && ads != null && (uiState.getValue() as RecorderUiState).renameState != null) {
            // A new map is built with PreviewMrec set to Loaded, replacing any earlier entry for
            // it, and is assigned whole rather than changed in place.
            ads.adStates.value = (ads.adStates.value as Map<Any?, Any?>) + (BannerKind.PreviewMrec to LoadState.Loaded)
        }
    }
}

/** The preview's feedback offer is reported once it shows. */
class FeedbackEffect(private val feedback: FeedbackState, lifecycle: LibraryConfig, private val onEvent: ActionCallback, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {
        // The event is sent only while the offer is visible and carries the offer's own timestamp.
        // The lifecycle argument is not stored.
        if (feedback.visible) onEvent.invoke(PreviewFeedbackPresented(feedback.timestamp))
    }
}

/** Each bar follows its level. */
class BarAnimationEffect(private val level: Float, private val bar: FloatAnimatable, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit, SideEffect {
    override suspend fun invoke(scope: CoroutineScope) {
        // The level is clamped before animating: 1.3 becomes 1 and -0.2 becomes 0. animateTo
        // suspends for the 100 ms tween, or until a new launch of the effect cancels it.
        bar.real.animateTo(level.coerceIn(0f, 1f), tween(100))
    }
}

// The waveform.

/** A drag or tap on the waveform sets the manual threshold (1 at the top, 0 at the bottom). */
class WaveformGesture(recording: Boolean, private val heightHolder: ScaleHolder, private val onSeek: ActionCallback,
                      private val pressed: MutableValue) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Maps y to a threshold. With a height of 200, y 50 gives 1 − 0.25 = 0.75, and y 260 gives
        // −0.3, clamped to 0. The height is raised to at least 1, so a height of 0 before layout
        // never divides by zero.
        fun seek(y: Float) = onSeek.invoke((1f - y / heightHolder.getFloat().coerceAtLeast(1f)).coerceIn(0f, 1f))
        // A drag start marks the press and seeks to its first point. A drag end or cancel only
        // clears the press, and each move seeks again. The recording argument is not stored.
        detectDragGestures(
            onDragStart = { pressed.setValue(true); seek(it.y) },
            onDragEnd = { pressed.setValue(false) },
            onDragCancel = { pressed.setValue(false) },
        ) { change, _ -> seek(change.position.y) }
    }
}

/**
 * pointerInput restarts the handler whenever key1 or key2 changes. The defaults argument is not
 * used.
 */
class GestureElement(key1: Any?, key2: Any?, handler: PointerInputEventHandler, defaults: Int) : Clip(Modifier.pointerInput(key1, key2, handler))

/** The bars of the eight bands and, when given, the threshold line. */
class WaveformDraw(
    private val bars: List<*>, private val recording: Boolean, private val threshold: Float, private val cursorColor: Long,
    private val trackColor: Long, private val dimBarColor: Long, private val barColor: Long, private val scale: AnimatedState,
    private val alpha: AnimatedState,
) : ActionCallback {
    override fun invoke(value: Any?): Any? {
        val scope = value as DrawScope
        val width = scope.size.width
        val height = scope.size.height
        // The track fills the whole area first, so the bars and the line are drawn over it.
        scope.drawRect(color(trackColor))
        // Each bar gets an equal slot. With a width of 800 and 8 bars, the slot is 100.
        val slot = width / bars.size
        // The bar takes half its slot, times the scale capped at 1. A scale of 1 gives 50, and a
        // scale of 0.5 gives 25.
        val barWidth = slot / 2 * scale.getFloatValue().coerceAtMost(1f)
        bars.forEachIndexed { index, bar ->
            val level = (bar as FloatAnimatable).real.value
            // The bar is centred in its slot. With slot 100 and barWidth 50, bar index 2 starts at
            // 200 + 25 = 225.
            val left = index * slot + (slot - barWidth) / 2
            // The alpha never drops below 0.32, so the bars stay visible while fading. Bars rise
            // from the bottom: with height 200 and level 0.4, the top is at 120 and the bar is 80
            // tall.
            scope.drawRect(color(if (recording) barColor else dimBarColor).copy(alpha = alpha.getFloatValue().coerceAtLeast(0.32f)),
                Offset(left, height * (1 - level)), androidx.compose.ui.geometry.Size(barWidth, height * level))
        }
        // NaN means no threshold line, which is what LaneTwo passes outside manual mode.
        if (!threshold.isNaN()) {
            // The line sits at the level's height. A threshold of 0.75 with height 200 puts it at
            // y 50. It is stroked 2 dp wide, converted with the draw scope's density.
            val y = height * (1 - threshold)
            scope.drawLine(color(cursorColor), Offset(0f, y), Offset(width, y), strokeWidth = scope.run { 2.dp.toPx() })
        }
        return Unit
    }
}

/** One character of the elapsed time: a digit or a separator. */
class TimeChar(@JvmField val symbol: Char, @JvmField val digit: Boolean)

// The recorder tab's content lambdas.

/** The tab: the quick-settings status bar, the lanes, and the cancel / finish bar while recording. */
class ActionBarContent(
    private val bodyHeight: Float, private val uiState: RecorderUiState, private val onResize: ActionCallback, private val onClick: ContentCallback,
    private val showDiscard: MutableValue, private val levels: FloatArray, private val scroll: ScrollPosition, private val resizable: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(boxScope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // While a recording runs with keep_scr_on_rec set, the screen stays on.
        val view = LocalView.current
        // The screen is kept on only while a recording runs and the keepScreenOn setting is on.
        val keepOn = uiState.keepScreenOn && PreviewUtils.isRecording(uiState)
        // Keyed on view and keepOn. When keepOn changes, the old onDispose clears the flag before
        // the new effect sets the new value.
        androidx.compose.runtime.DisposableEffect(view, keepOn) {
            view.keepScreenOn = keepOn
            // Leaving the composition always sets keepScreenOn back to false, so the flag never
            // outlives the screen.
            onDispose { view.keepScreenOn = false }
        }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The status bar is on top; a tap on it runs onClick.
            RecorderScreens.RecordingStatusBar(un5.a, uiState.settings, uiState.activeRecordingMode, false,
                !PreviewUtils.isRecording(uiState), onClick, projectComposer(), 0)
            // weight(1f) gives the body all the height the two bars leave free.
            RecorderScreens.LandscapeRecorderBody(uiState, levels, false, bodyHeight, 0f, scroll, onResize, resizable,
                EmptyModifier(Modifier.weight(1f)), projectComposer(), 0)
            // The actions bar is at the bottom, with FinishButton as the content it shows between
            // its other controls.
            RecorderScreens.RecordingActionsBar(un5.a, uiState.phase, PreviewUtils.isActive(uiState.phase), true, onResize,
                FinishButton(onResize), null, projectComposer(), 0, 0)
        }
    }
}

/** Finishes and saves the recording. */
class FinishButton(private val onResize: ActionCallback) : ComposeBlock(-1, true, { composer: Any?, _: Any? ->
    composeIn(composer) { Button({ onResize.invoke(FinishAction) }) { Text(stringResource(R.string.button_finish)) } }
})

/** The cancel button, what the caller adds, and more. */
class RecordingActionsContent(
    private val cancelEnabled: Boolean, private val onMore: ContentCallback?, private val showDialog: MutableValue, private val description: String,
    onCancel: ActionCallback, private val content: ComposeBlock,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // SpaceBetween puts cancel at the start and the caller's content next to it. When onMore
        // is null, the content moves to the end.
        Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            // The cancel icon only raises the dialog flag; the recording itself is left alone
            // here. The onCancel argument is not stored.
            IconButton({ showDialog.setValue(true) }, enabled = cancelEnabled) { Icon(Icons.Filled.Close, description) }
            content.invokeSimple(projectComposer(), 0)
            if (onMore != null) IconButton({ onMore.invoke() }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.button_more)) }
        }
    }
}

/** The elapsed time with the recorder's status under it. */
class LaneOne(private val uiState: RecorderUiState) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The elapsed milliseconds are formatted inside ElapsedTimeText.
            RecorderScreens.ElapsedTimeText(uiState.elapsedMillis, 0, projectComposer(), false)
            // The "more" of the no-signal text: nothing in the code tells what it showed.
            RecorderScreens.RecorderStatusText(uiState, FirstRunSetUp.current != null, object : ContentCallback {
                override fun invoke(): Any? = Unit
            }, projectComposer(), 0)
        }
    }
}

/** The level bars; in manual skip-silence mode they carry the threshold, which a drag sets. */
class LaneTwo(private val levels: FloatArray, private val uiState: RecorderUiState, private val onResize: ActionCallback) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // Manual mode decides both whether a threshold is drawn and whether drags are passed on.
        val manual = uiState.activeRecordingMode == RecordingMode.MANUAL
        // The third argument is true only in SessionPhase.RECORDING.
        RecorderScreens.Waveform(modifier as Clip, levels, uiState.phase == SessionPhase.RECORDING,
            if (manual) uiState.skipSilenceManualAmplitude else Float.NaN,
            object : ActionCallback {
                // Outside manual mode drags are dropped. In manual mode the value must be a Float,
                // and it goes out as ThresholdChanged.
                override fun invoke(value: Any?): Any? = if (manual) onResize.invoke(ThresholdChanged(value as Float)) else Unit
            }, projectComposer(), 0)
    }
}

/** The record control at the given size; on a first run without a folder its start opens the folder picker. */
class LaneThree(private val uiState: RecorderUiState, private val onResize: ActionCallback, resizable: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(size: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // With no first-run set-up, onResize is cast and used as it is.
        val setUp = FirstRunSetUp.current
        val onAction = if (setUp == null) onResize as Transform else object : Transform {
            // With a set-up present, ReadyAction runs setUp() instead of reaching onResize; every
            // other action still goes to onResize.
            override fun invoke(value: Any?): Any? = if (value == ReadyAction) setUp() else onResize.invoke(value)
        }
        // The size must be a DpValue, and its value becomes the control's size. The resizable
        // argument is not stored.
        RecorderControlKt.RecorderControl(uiState, onAction, un5.a, null, null, (size as DpValue).value, null, projectComposer(), 0)
    }
}

/** The three lanes one under the other. */
class LaneContent(private val timeLane: ComposeBlock, private val meterLane: ComposeBlock, private val controlLane: ComposeBlock) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // The lanes go from top to bottom: time, then the meter, then the control.
        timeLane.invokeSimple(projectComposer(), 0)
        // The meter lane gets the full width and a fixed height of 104 dp.
        meterLane.invoke(EmptyModifier(Modifier.fillMaxWidth().height(104.dp)), projectComposer(), 0)
        // The control lane gets a size of 152, which LaneThree reads through DpValue.
        controlLane.invoke(DpValue(152f), projectComposer(), 0)
    }
}

/** The elapsed time's digits, the leading zeros dimmed. */
class ElapsedContent(private val groups: List<*>, private val firstSignificant: Int, private val style: TextStyle) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // Leading zeros use onSurfaceVariant at 38% alpha.
        val dim = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
        // The groups are flattened in order, and each character becomes its own Text.
        for (group in groups) for (item in group as List<*>) {
            item as IndexedItem
            // An item whose index is below firstSignificant is dimmed. With firstSignificant 4,
            // index 3 is dimmed and index 4 is not. Color.Unspecified lets the Text use the
            // style's or the surrounding colour.
            Text((item.value as TimeChar).symbol.toString(), color = if (item.index < firstSignificant) dim else Color.Unspecified, style = style.real)
        }
    }
}

// The quick settings.

/** The quick-settings panel's content, shown while its flag is set (its OK clears it). */
class QuickSettingsContent(private val visible: MutableValue, private val viewModel: RecorderViewModel2) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // A null or false flag composes nothing, and the view model's state is not collected
        // either.
        if (visible.getValue() != true) return@composeIn
        // Collecting the view model's state recomposes the panel whenever that state changes.
        val state = StateFactory.collect(viewModel.uiState, projectComposer()).getValue() as RecorderUiState
        // OK clears the flag, which removes the panel on the next composition.
        RecorderScreens.QuickSettingsPanel(state, object : ContentCallback {
            override fun invoke(): Any? = visible.setValue(false)
        }, object : ActionCallback {
            // The selected mode and sample rate are cast and passed straight to the view model.
            override fun invoke(value: Any?): Any? = viewModel.selectMode(value as RecordingMode)
        }, object : ActionCallback {
            override fun invoke(value: Any?): Any? = viewModel.selectSampleRate(value as SampleRateOption)
        }, object : ActionCallback {
            // The storage page belongs to the settings tab; nothing here leads there.
            override fun invoke(value: Any?): Any? = Unit
        }, un5.a, projectComposer(), 0)
    }
}

/** The panel: record all or skip silence (automatic or manual), the sample rate, and the time left. */
class QuickSettingsBody(
    mode: RecordingMode, modeLocked: Boolean, private val onDismiss: ContentCallback, private val onModeSelected: ActionCallback,
    private val uiState: RecorderUiState, private val onSampleRateSelected: ActionCallback, private val canChangeMode: Boolean,
    private val availableText: String, private val expanded: MutableValue, private val sampleRate: String, private val onStorageSelected: ActionCallback,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // The chips follow uiState.activeRecordingMode. The mode and modeLocked arguments are not
        // stored.
        val mode = uiState.activeRecordingMode
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.recording_settings_title), style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every chip is disabled when canChangeMode is false.
                FilterChip(mode == RecordingMode.REGULAR, { onModeSelected.invoke(RecordingMode.REGULAR) },
                    { Text(stringResource(R.string.rec_record_all)) }, enabled = canChangeMode)
                // This chip is selected for any mode other than REGULAR. Tapping it picks
                // uiState.activeSkipSilenceMode rather than a fixed mode.
                FilterChip(mode != RecordingMode.REGULAR, { onModeSelected.invoke(uiState.activeSkipSilenceMode) },
                    { Text(stringResource(R.string.rec_skipsilence_btn)) }, enabled = canChangeMode)
            }
            // The AUTO and MANUAL chips show only while a skip-silence mode is active.
            if (mode != RecordingMode.REGULAR) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(mode == RecordingMode.AUTO, { onModeSelected.invoke(RecordingMode.AUTO) },
                    { Text(stringResource(R.string.rec_skip_auto)) }, enabled = canChangeMode)
                FilterChip(mode == RecordingMode.MANUAL, { onModeSelected.invoke(RecordingMode.MANUAL) },
                    { Text(stringResource(R.string.rec_skip_manual)) }, enabled = canChangeMode)
            }
            // The sample-rate line opens the menu only when canChangeMode is true.
            Text(stringResource(R.string.pref_sample_rate_title) + ": " + sampleRate,
                Modifier.clickable(canChangeMode) { expanded.setValue(true) }.padding(vertical = 8.dp))
            // The expanded flag must hold a Boolean. Dismissing the menu clears it.
            DropdownMenu(expanded.getValue() as Boolean, { expanded.setValue(false) }) {
                for (option in uiState.settings.options) DropdownMenuItem({ Text(option.label) }, {
                    // The menu is closed before the chosen option is passed on.
                    expanded.setValue(false)
                    onSampleRateSelected.invoke(option)
                })
            }
            // The storage line is clickable even when the mode can't change, and it always passes
            // null.
            Text(stringResource(R.string.pref_storage) + ": " + availableText, Modifier.clickable { onStorageSelected.invoke(null) }.padding(vertical = 8.dp))
            TextButton({ onDismiss.invoke() }) { Text(stringResource(R.string.button_ok)) }
        }
    }
}

/** The status bar: the mode, the sample rate and the time left. */
class StatusBarContent(
    embedded: Boolean, private val modeLabel: String, mode: RecordingMode, private val sampleRate: String, private val availableText: String,
    private val storageColor: Long, private val showMode: Boolean, private val showStorage: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
            // The mode row shows only when showMode is true, and the sample-rate row always shows.
            if (showMode) RecorderScreens.InfoRow(IconImage(Icons.Filled.Settings), modeLabel, true, null, projectComposer(), 0, 8)
            RecorderScreens.InfoRow(IconImage(Icons.Filled.Info), sampleRate, false, null, projectComposer(), 0, 8)
            // The storage row shows only when showStorage is true, tinted with storageColor. The
            // embedded and mode arguments are not stored.
            if (showStorage) RecorderScreens.InfoRow(IconImage(Icons.Filled.Info), availableText, false, ColorAlpha(storageColor), projectComposer(), 0, 0)
        }
    }
}

// The post-record preview.

/** The preview's header: the saved recording's name. */
class HeaderContent(private val result: AdResult) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // The name is taken from the preview held by the result.
        Text(result.preview.name, Modifier.padding(16.dp), style = MaterialTheme.typography.headlineSmall)
    }
}

/** The preview's actions: rename, play, delete (after the warning) and done. */
class RecorderMainContent(
    private val editVisible: Boolean, private val renameState: MutableValue, library: LibraryViewModel, private val onTab: ActionCallback,
    private val result: AdResult, private val showWarning: MutableValue, private val onEvent: ActionCallback,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        Row(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            // Play hands the preview's recording to onTab. The library argument is not stored.
            IconButton({ onTab.invoke(result.preview.recording) }) { Icon(Icons.Filled.PlayArrow, stringResource(R.string.button_play)) }
            // Rename only raises the rename flag, and only while editVisible is true.
            // SubtitleAction sets it back to false.
            OutlinedButton({ renameState.setValue(true) }, enabled = editVisible) { Text(stringResource(R.string.button_rename)) }
            // The delete button is given the warning flag and the inverse of editVisible.
            RecorderDeleteButton(showWarning as fu5, !editVisible).invoke(projectComposer(), 0)
            // Done sends DismissEvent to onEvent.
            Button({ onEvent.invoke(DismissEvent) }) { Text(stringResource(R.string.button_done)) }
        }
    }
}

/** The warning dialog's confirmation: the previewed recording is deleted. */
class WarningContent(private val onEvent: ActionCallback, private val showWarning: MutableValue) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // The warning flag is cleared before DeleteAction is sent.
        TextButton({ showWarning.setValue(false); onEvent.invoke(DeleteAction) }) { Text(stringResource(R.string.button_delete)) }
    }
}

class WarningDismiss(private val showWarning: MutableValue) : (Any?, Any?) -> Any? {
    /**
     * Cancel only clears the warning flag; nothing is sent.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        TextButton({ showWarning.setValue(false) }) { Text(stringResource(R.string.button_cancel)) }
    }
}

class ConfirmContent(private val onConfirm: ContentCallback) : (Any?, Any?) -> Any? {
    /**
     * The discard button runs whatever confirmation the caller gives, such as CancelDialogConfirm
     * or Tail2Click.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        TextButton({ onConfirm.invoke() }) { Text(stringResource(R.string.button_discard)) }
    }
}

class DismissContent(private val onDismiss: ContentCallback) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        TextButton({ onDismiss.invoke() }) { Text(stringResource(R.string.button_cancel)) }
    }
}

/** The dialogs' titles and texts, and the status text by its resource. */
object SharedContent {
    /**
     * These blocks are built once with the object and shared. text() uses the resource id as the
     * block's key.
     */
    @JvmField val confirmDialogIcon = text(R.string.recording_cancel_title)
    @JvmField val confirmDialogTitle = text(R.string.recording_cancel_text)
    @JvmField val warningDialogIcon = text(R.string.msg_delete_title)
    @JvmField val warningDialogTitle = text(R.string.msg_delete)
    /**
     * A null resource composes nothing. Otherwise the resource's string shows in bodyLarge.
     */
    @JvmField val statusContent = ComposeBlock(-2, true, object : (Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(scope: Any?, res: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
            if (res != null) Text(stringResource(res as Int), style = MaterialTheme.typography.bodyLarge)
        }
    })

    /**
     * Keying the block by res lets each text keep its own key.
     */
    private fun text(res: Int) = ComposeBlock(res, true, { composer: Any?, _: Any? -> composeIn(composer) { Text(stringResource(res)) } })
}

/** The rename dialog: a field with the name, and OK hands it on. */
object TextCard {
    /**
     * The recording, changed and defaults arguments are not read in the body.
     */
    @JvmStatic fun show(recording: Recording, onRename: ActionCallback, dismiss: ContentCallback, title: String, composer: ComposeScope, changed: Int,
                        defaults: Int) = composeIn(composer) {
        // remember has no key, so a different title passed later does not reset what is being
        // typed.
        var name by remember { mutableStateOf(title) }
        // OK is disabled for a blank name, including one of only spaces, and otherwise passes the
        // typed name to onRename.
        AlertDialog({ dismiss.invoke() }, { TextButton({ onRename.invoke(name) }, enabled = name.isNotBlank()) { Text(stringResource(R.string.button_ok)) } },
            dismissButton = { TextButton({ dismiss.invoke() }) { Text(stringResource(R.string.button_cancel)) } },
            title = { Text(stringResource(R.string.msg_rename_title)) }, text = { OutlinedTextField(name, { name = it }, singleLine = true) })
    }
}

/** The preview's feedback offer. */
class FeedbackSlotContent(private val feedback: FeedbackState, private val onEvent: ActionCallback) : (Any?, Any?) -> Any? {
    /**
     * Passes the offer and onEvent straight to RecorderScreens.FeedbackButton.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) { RecorderScreens.FeedbackButton(feedback, onEvent, projectComposer(), 0) }
}

class FeedbackContent(private val feedback: FeedbackState, private val onAction: ActionCallback) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // The whole feedback state is passed to onAction, not a copy of its fields.
        TextButton({ onAction.invoke(feedback) }) { Text(stringResource(R.string.button_feedback)) }
    }
}

/** The preview's rating prompt. */
class PromptContent(private val result: AdResult, private val onEvent: ActionCallback, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // Only the message text shows. The result and onEvent fields are not read here, and kind
        // is not stored.
        Text(stringResource(R.string.dialog_like_message), Modifier.padding(16.dp))
    }
}

/** The preview's page: its header and content, the MREC under them, and a prompt over them. */
class PreviewMrecContent(
    private val visible: Boolean, private val scroll: ScrollPosition, private val overlay: SideEffect?, private val ads: AdController?,
    private val mrecLoaded: Boolean, private val header: ComposeBlock, private val content: ComposeBlock,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(boxScope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // Header, content and the MREC region scroll together in one column.
        Column(Modifier.fillMaxWidth().verticalScroll(scroll.real), horizontalAlignment = Alignment.CenterHorizontally) {
            header.invokeSimple(projectComposer(), 0)
            content.invokeSimple(projectComposer(), 0)
            // The MREC region is added only when visible is true and an AdController exists.
            if (visible && ads != null) RecorderScreens.PreviewMrecRegion(ads, mrecLoaded, projectComposer(), 0)
        }
        (overlay as ComposeBlock?)?.invokeSimple(projectComposer(), 0)
    }
}

/** The landscape preview's bottom band: play, edit and pause. */
class BottomBandContent(
    private val visible: Boolean, uiState: RecorderUiState, private val playCallback: ActionCallback, private val editCallback: ContentCallback,
    private val pauseVisible: Boolean, floatingCallback: ContentCallback,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // Nothing composes when visible is false. The modifier must be a Clip.
        if (visible) Row((modifier as Clip).real, Arrangement.SpaceEvenly, Alignment.CenterVertically) {
            // Play passes null to playCallback. The uiState and floatingCallback arguments are not
            // stored.
            IconButton({ playCallback.invoke(null) }) { Icon(Icons.Filled.PlayArrow, stringResource(R.string.button_play)) }
            OutlinedButton({ editCallback.invoke() }) { Text(stringResource(R.string.button_rename)) }
        }
    }
}

/** The lanes in portrait: one column, scrolled, at least bodyHeight tall. */
object RenderUtils {
    @JvmStatic fun portraitBody(bodyHeight: Float, minHeight: Float, modifier: Clip, scroll: ScrollPosition, lanes: ComposeBlock, composer: ComposeScope,
                                changed: Int) = composeIn(composer) {
        // heightIn comes after verticalScroll, so the minimum applies to the scrolled content, not
        // the viewport. With bodyHeight 480 and minHeight 520 it is 520 dp, and SpaceEvenly
        // spreads the lanes over any space they leave.
        Column(modifier.real.verticalScroll(scroll.real).heightIn(min = maxOf(bodyHeight, minHeight).dp), Arrangement.SpaceEvenly,
            Alignment.CenterHorizontally) { lanes.invokeSimple(projectComposer(), 0) }
    }
}

/** The delete button's icon. */
object qb1 {
    /**
     * Built once with the object; the key is -3.
     */
    @JvmField val h = ComposeBlock(-3, true, { composer: Any?, _: Any? ->
        composeIn(composer) { Icon(Icons.Filled.Delete, stringResource(R.string.button_delete)) }
    })
}

/** The delete button shows the warning. */
class me7(private val deleteState: fu5) : pg3 {
    /**
     * Setting the flag to true is all it does. WarningContent and WarningDismiss set it back to
     * false.
     */
    override fun a(): Any? = deleteState.setValue(true)
}

/** The event that the preview's feedback offer was shown. */
interface ja7
