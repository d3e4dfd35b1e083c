/*
 * Adapters and callback objects for the library screen's composables in LibraryScreenKt: wrappers
 * over Compose modifiers, composition locals and material3 colour tokens, plus small function
 * objects used as click handlers, effects, savers and restart blocks. Events reach the library
 * through an onEvent Transform that ends in RecordingLibraryViewModel.onEvent, while the player is
 * driven through onPlay (a Recording to play, or null to close) and onCommand. Several objects
 * share mutable state created once by the screen: an EventSink for the player sheet's drag offset
 * and height, a FloatHolder for the search header's reveal progress, and MutableValues for the
 * search text, focus, drag and touch flags. The sheet's height must be written on placement before
 * drags can move it, since until then every offset is clamped to 0.
 */
@file:JvmName("LibraryScreenParts")

package unnamed

import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.telrodor.recorder.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier as RealModifier

// The library screen (LibraryScreenKt): the library names only it calls, and its lost lambdas.
//
// LibraryRoute's three callbacks, as the library's lambdas use them (the main screen hands them in):
// onBack takes a Recording to play, or null to close the player; onSearch takes a PlayerCommand
// for the player; onOpen takes a ShowSheetEvent to show (null hides the sheet).

/** A function of two arguments (an effect's block: scope and continuation). */
interface Transform2 : (Any?, Any?) -> Any?

/** A function of no arguments. */
interface Thunk : () -> Any?

// Composition locals: the focus, the keyboard, haptic feedback, text selection colours.

data class KeyboardController(@JvmField val real: FocusManager) {
    companion object {
        /**
         * A null controller makes this a no-op that returns null; the search and tap handlers call
         * it after hiding the keyboard, so the field loses both the keyboard and the focus.
         */
        @JvmStatic fun clearFocus(controller: KeyboardController?) = controller?.real?.clearFocus()
    }
}

open class KeyboardHelper(@JvmField val real: SoftwareKeyboardController?) {
    /**
     * Equality goes by the wrapped controller, so a fresh wrapper around the same controller is
     * equal to the previous one.
     */
    override fun equals(other: Any?) = other is KeyboardHelper && other.real == real

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so a wrapper without a controller
     * still hashes consistently with equals.
     */
    override fun hashCode() = real.hashCode()
}

/**
 * Callers cast their KeyboardHelper to KeyboardHider? before calling hide, so the object handed to
 * them must be a KeyboardHider or null; a plain KeyboardHelper would fail that cast.
 */
class KeyboardHider(real: SoftwareKeyboardController?) : KeyboardHelper(real) {
    fun hide() = real?.hide()
}

data class HapticHelper(@JvmField val real: HapticFeedback) {
    /**
     * Used by a row's long press before it toggles the selection or opens the details sheet.
     */
    fun longPress() = real.performHapticFeedback(HapticFeedbackType.LongPress)
}

data class SelectionColorsValue(@JvmField val real: TextSelectionColors)

object SelectionColorsLocal {
    /**
     * Pairs the text selection colours local with a function that wraps its value; any value that
     * is not a TextSelectionColors would fail the cast.
     */
    @JvmField val KEY = StaticLocalKey(LocalTextSelectionColors) { SelectionColorsValue(it as TextSelectionColors) }
}

object InsetsRegistry {
    /**
     * WeakHashMap holds its keys weakly, so an entry disappears once nothing else refers to its
     * key.
     */
    @JvmField val holders = java.util.WeakHashMap<Any, Any>()
}

/** Window insets as the code reads them. */
data class InsetsValue(@JvmField val real: WindowInsets)

/**
 * Navigation and status bars are wrapped as InsetsValue, while the system bars go through
 * ScreenInsets.
 */
class SystemInsets(@JvmField val navigationBars: InsetsValue, @JvmField val statusBars: InsetsValue, @JvmField val systemBars: ScreenInsets)

/** The insets' padding at a density (bottom in dp). */
class InsetsPadding(private val insets: InsetsValue, private val density: ScreenDensity) {
    /**
     * getBottom gives the bottom inset in pixels at the wrapped density; pxToDp then turns that
     * pixel count into dp.
     */
    fun bottom() = density.pxToDp(insets.real.getBottom(density.real).toFloat())
}

/**
 * Reads the current window insets during composition and wraps each one; a new SystemInsets is
 * built on every call.
 */
@Composable
fun insets() = SystemInsets(InsetsValue(WindowInsets.navigationBars), InsetsValue(WindowInsets.statusBars), ScreenInsets(WindowInsets.systemBars))

// The library's colours, from the material3 scheme (and the roles of its colour tokens).

class AppColors(@JvmField val scheme: ColorScheme) {
    // Each colour is converted with long() once, at construction, so a changed scheme needs a new
    // AppColors; accent and primary both come from scheme.primary.
    @JvmField val background = scheme.background.long()
    @JvmField val accent = scheme.primary.long()
    @JvmField val primary = scheme.primary.long()
    @JvmField val secondary = scheme.secondary.long()
    @JvmField val searchContainer = scheme.surfaceContainerHigh.long()
    @JvmField val onSurface = scheme.onSurface.long()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.long()
    @JvmField val highlight = scheme.primaryContainer.long()
    @JvmField val iconBackground = scheme.surfaceContainerHighest.long()
    @JvmField val error = scheme.error.long()
    // Starts null and is the only mutable field; it is left out of equals and hashCode, so filling
    // it does not change equality.
    @JvmField var textFieldColorsCache: FieldColors? = null

    // Two AppColors built from equal schemes are equal, whatever their caches hold.
    override fun equals(other: Any?) = other is AppColors && other.scheme == scheme

    override fun hashCode() = scheme.hashCode()
}

/** A colour role of material3's scheme, as its tokens name it. */
enum class ColorToken(@JvmField val of: (ColorScheme) -> Color) {
    /**
     * Each entry keeps a reader of its role, so Primary.of(scheme) returns scheme.primary for
     * whichever scheme is passed.
     */
    OnSurface({ it.onSurface }), OnSurfaceVariant({ it.onSurfaceVariant }), Primary({ it.primary }), Error({ it.error }),
    SurfaceContainerHigh({ it.surfaceContainerHigh }), SurfaceContainerHighest({ it.surfaceContainerHighest }),
}

/** material3's search bar tokens. */
object SearchFieldTokens {
    /**
     * The typed text and leading icon use OnSurface, while the trailing icon and placeholder use
     * the dimmer OnSurfaceVariant.
     */
    @JvmField val INPUT_TEXT = ColorToken.OnSurface
    @JvmField val LEADING_ICON = ColorToken.OnSurface
    @JvmField val TRAILING_ICON = ColorToken.OnSurfaceVariant
    @JvmField val PLACEHOLDER = ColorToken.OnSurfaceVariant
    @JvmField val CONTAINER = ColorToken.SurfaceContainerHigh
}

/** material3's filled text field tokens. */
object InputTokens {
    @JvmField val focusInputColor = ColorToken.OnSurface
    @JvmField val inputColor = ColorToken.OnSurface
    @JvmField val disabledInputColor = ColorToken.OnSurface
    /**
     * Every disabled part of the field pairs an OnSurface colour with a 0.38f opacity; the error
     * states switch to the Error role, except the input and leading icon.
     */
    @JvmField val disabledInputOpacity = 0.38f
    @JvmField val errorInputColor = ColorToken.OnSurface
    @JvmField val containerColor = ColorToken.SurfaceContainerHighest
    @JvmField val caretColor = ColorToken.Primary
    @JvmField val errorFocusCaretColor = ColorToken.Error
    @JvmField val focusActiveIndicatorColor = ColorToken.Primary
    @JvmField val activeIndicatorColor = ColorToken.OnSurfaceVariant
    @JvmField val disabledActiveIndicatorColor = ColorToken.OnSurface
    @JvmField val disabledActiveIndicatorOpacity = 0.38f
    @JvmField val errorActiveIndicatorColor = ColorToken.Error
    @JvmField val focusLeadingIconColor = ColorToken.OnSurfaceVariant
    @JvmField val leadingIconColor = ColorToken.OnSurfaceVariant
    @JvmField val disabledLeadingIconColor = ColorToken.OnSurface
    @JvmField val disabledLeadingIconOpacity = 0.38f
    @JvmField val errorLeadingIconColor = ColorToken.OnSurfaceVariant
    @JvmField val focusTrailingIconColor = ColorToken.OnSurfaceVariant
    @JvmField val trailingIconColor = ColorToken.OnSurfaceVariant
    @JvmField val disabledTrailingIconColor = ColorToken.OnSurface
    @JvmField val disabledTrailingIconOpacity = 0.38f
    @JvmField val errorTrailingIconColor = ColorToken.Error
    @JvmField val focusLabelColor = ColorToken.Primary
    @JvmField val labelColor = ColorToken.OnSurfaceVariant
    @JvmField val disabledLabelColor = ColorToken.OnSurface
    @JvmField val disabledLabelOpacity = 0.38f
    @JvmField val errorLabelColor = ColorToken.Error
    @JvmField val placeholderColor = ColorToken.OnSurfaceVariant
    @JvmField val focusSupportingColor = ColorToken.OnSurfaceVariant
    @JvmField val supportingColor = ColorToken.OnSurfaceVariant
    @JvmField val disabledSupportingColor = ColorToken.OnSurface
    @JvmField val disabledSupportingOpacity = 0.38f
    @JvmField val errorSupportingColor = ColorToken.Error
    @JvmField val prefixColor = ColorToken.OnSurfaceVariant
    @JvmField val suffixColor = ColorToken.OnSurfaceVariant
}

// Modifiers.

object Tags {
    /**
     * Delegates to TestTags; the list rows and selection bar use the tags "library_item" and
     * "library_selection".
     */
    @JvmStatic fun testTag(m: Clip, tag: String) = TestTags.testTag(m, tag)
}

object Clipping {
    @JvmStatic fun clipToBounds(m: Clip) = Modifiers.layer(m)

    @JvmStatic fun clip(m: Clip, shape: Shape) = Modifiers.clip(m, shape)
}

object SystemPadding {
    /**
     * Like the other helpers here, it extends the wrapped Compose modifier (real) and returns it
     * in a new EmptyModifier, so the chain keeps its order.
     */
    @JvmStatic fun apply(m: Clip) = EmptyModifier(m.real.systemBarsPadding())
}

object FocusEvents {
    /**
     * The FocusState reaches the callback as Any?; FocusChangeCallback casts it back and passes on
     * isFocused.
     */
    @JvmStatic fun onFocusChanged(m: Clip, callback: (Any?) -> Any?) = EmptyModifier(m.real.onFocusChanged { callback(it) })
}

object NestedScrolls {
    /**
     * A connection such as HeaderNestedScroll sees each scroll of the children before they consume
     * it.
     */
    @JvmStatic fun connect(m: Clip, connection: NestedScrollConnection, dispatcher: Any?) = EmptyModifier(m.real.nestedScroll(connection))
}

object UiDefaults {
    /**
     * Makes the keyboard's action key a Search key; the field's KeyboardActions then route that
     * key to onSearch.
     */
    @JvmField val ACTIONS_SEARCH = KeyboardOptions(imeAction = ImeAction.Search)
    /**
     * The same object under a second name, so either field gives identical options.
     */
    @JvmField val OPTIONS_SEARCH = ACTIONS_SEARCH

    /**
     * The callback receives the LayoutCoordinates as Any?; ListPositionTracker casts them to read
     * the placed height.
     */
    @JvmStatic fun onPlaced(m: Clip, callback: (Any?) -> Any?) = EmptyModifier(m.real.onPlaced { callback(it) })
}

/** requiredHeightIn(minHeight, maxHeight): the height whatever the parent allows (the widths are left open). */
class SizeBounds(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, enforceIncoming: Boolean, defaults: Int) :
    Clip(RealModifier.requiredHeightIn(minHeight.dp, maxHeight.dp))

/** pointerInput(key1, key2, handler). */
class PointerHandlerModifier(key1: Any?, key2: Any?, handler: PointerInputEventHandler, defaults: Int) :
    Clip(RealModifier.pointerInput(key1, key2, handler))

/** offset { the function's IntOffset }. */
class LayoutOffsetModifier(offset: (Any?) -> Any?) : Clip(RealModifier.offset { offset(this) as IntOffset })

object ScrollAxis {
    // The sheet and list scroll only on this axis.
    @JvmField val Vertical = Orientation.Vertical
}

object Scrollables {
    /** scrollable(state, orientation, enabled, interactionSource). */
    @JvmStatic fun scrollable(m: Clip, state: ScrollableState, orientation: Orientation, enabled: Boolean, source: zs5?, fling: Any?, defaults: Int) =
        EmptyModifier(m.real.scrollable(state, orientation, enabled, interactionSource = source))
}

object Gradients {
    /**
     * Each element must be a ColorValue whose Long is read as the colour's ULong bits; the first
     * colour sits at the top and the last at the bottom.
     */
    @JvmStatic fun vertical(colors: List<*>) = Brush.verticalGradient(colors.map { Color((it as ColorValue).value.toULong()) })
}

object Ranges {
    /**
     * Kotlin's coerceIn throws if min is above max; coerceIn(1.3f, 0f, 1f) gives 1f and
     * coerceIn(-0.2f, 0f, 1f) gives 0f.
     */
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

object Lerps {
    /**
     * The fraction is not clamped: lerp(0f, 10f, 0.25f) is 2.5f, while a fraction of 1.5f gives
     * 15f.
     */
    @JvmStatic fun lerp(start: Float, stop: Float, fraction: Float) = start + (stop - start) * fraction
}

object ColorLerp {
    /**
     * Both ends are read as Color bit patterns and blended with Compose's colour lerp, then packed
     * back with long(); a fraction of 0 gives start and 1 gives stop.
     */
    @JvmStatic fun lerp(start: Long, stop: Long, fraction: Float) = lerp(Color(start.toULong()), Color(stop.toULong()), fraction).long()
}

object ColorConverters {
    @JvmField val TO_VECTOR = ColorToVector
}

object DpConverters {
    @JvmField val VECTOR = Converters.DIMENSION
}

object SuspendMarker {
    /**
     * The marker a suspend function returns when it has suspended rather than produced its result.
     */
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object Launcher {
    @JvmStatic fun launch(scope: CoroutineScope, context: Any?, block: Any?, defaults: Int) = CoroutineBuilders.launch(scope, null, block, defaults)
}

object ComposerKeys {
    /**
     * The hash of the composer's current position in the composition, which saveable state uses to
     * tell its slots apart.
     */
    @JvmStatic fun currentKeyHash(composer: ComposeScope) = composer.compoundKeyHash
}

object SaveableStates {
    /**
     * Two overloads: this one saves the value as is, and the next one stores it through the given
     * saver.
     */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Any?, composer: ComposeScope, changed: Int) =
        SaveableState.rememberSaveable(inputs, init, composer, changed)

    @JvmStatic fun rememberSaveableWithSaver(inputs: Array<Any?>, saver: Any?, init: Any?, composer: ComposeScope, changed: Int) =
        SaveableState.rememberSaveable(inputs, saver, init, composer, changed)
}

/** A recording's row in its states: as listed, open in the player, selected. */
enum class RecordingItemState { Normal, Open, Selected }

/** A transition's current state. */
class TransitionTarget(private val transition: androidx.compose.animation.core.Transition<Any?>) {
    /**
     * The state the transition currently rests in, not the one it is heading for.
     */
    fun get(): Any? = transition.currentState
}

/** A transition's segment. */
class TransitionSegment(private val real: androidx.compose.animation.core.Transition.Segment<Any?>) {
    fun initialState() = real.initialState

    /**
     * A segment's initial and target states are the ends of the change the transition is running.
     */
    fun targetState() = real.targetState
}

/** The icons the library draws; the recording's is a plain disc (placeholder art). */
object DefaultIcons {
    /**
     * Built once on first use. The path starts at (12, 5) and draws two large arcs of radius 7,
     * down 14 and back up 14, which together make a filled circle 14 units wide centred in the
     * 24-unit box.
     */
    private val recording by lazy {
        VectorImage(androidx.compose.ui.graphics.vector.ImageVector.Builder("Recording", 24.dp, 24.dp, 24f, 24f).addPath(
            androidx.compose.ui.graphics.vector.PathBuilder().apply {
                moveTo(12f, 5f); arcToRelative(7f, 7f, 0f, true, true, 0f, 14f); arcToRelative(7f, 7f, 0f, true, true, 0f, -14f); close()
            }.nodes, fill = SolidColor(Color.Black)).build())
    }

    /**
     * Returns the same lazily built image on every call.
     */
    @JvmStatic fun recordingIcon() = recording
}

/** The header the library shows over its list: the selection's, a recording's, or the search's (SearchState). */
interface ToolbarMode

/**
 * Kept while a selection is made; HeaderBackHandler turns Back in this mode into ResetRequested.
 */
data class SelectionHeader(@JvmField val ids: Set<*>) : ToolbarMode

/**
 * Kept while a recording is open; Back in this mode closes the player through onPlay(null).
 */
data class DetailsHeader(@JvmField val route: String) : ToolbarMode

/** The header's mode, as a state. */
class HeaderModeState : StateHolderImpl(mutableStateOf<Any?>(null))

/** The header: its mode; it takes no room of its own (offset and height 0). */
class HeaderController {
    /**
     * The mode lives in a state holder, so reading it in composition recomposes when
     * rememberHeader writes a new mode.
     */
    @JvmField val modeState = HeaderModeState()

    /**
     * Both sizes are 0, so offsetBy returns its modifier unchanged and HeaderOffsetCalc yields 0.
     */
    fun offset() = 0f

    fun height() = 0f
}

/** The root moved by the header's offset. */
fun offsetBy(m: Clip, offset: Float) = if (offset == 0f) m else EmptyModifier(m.real.offset(y = offset.dp))

/** The header follows the mode; Back leaves the mode (through the code's back handler). */
@Composable
fun rememberHeader(mode: Any?, onBack: (Any?, Any?) -> Any?): HeaderController {
    // remember keeps one controller for the life of the composition, so the mode state survives
    // recomposition.
    val header = remember { HeaderController() }
    // Written on every composition, so the state always matches the latest mode argument.
    header.modeState.setValue(mode)
    // The handler is enabled only while there is a mode; it passes the mode captured at this
    // composition and null, which HeaderBackHandler matches by type.
    BackHandler(mode != null) { onBack(mode, null) }
    return header
}

/**
 * The overlay's sheet (the player at the bottom): it can be dragged down, by offset px of its
 * height; let go beyond half of it, the player closes.
 */
class EventSink(offset: Float) : ScrollableState {
    /**
     * Pixels down from the resting position; as a float state, a change recomposes or relays out
     * whatever reads it.
     */
    @JvmField val offset = mutableFloatStateOf(offset)
    /**
     * A plain field, not a state, set by ListPositionTracker on placement; while it is 0, every
     * drag is clamped to an offset of 0.
     */
    @JvmField var height = 0f
    /**
     * Returns the part of the delta actually used, so the scrollable leaves the rest unconsumed.
     * With height 600 and offset 550, a delta of +100 moves the offset to 600 and returns 50; a
     * negative delta at offset 0 returns 0.
     */
    private val real = ScrollableState { delta ->
        val before = this.offset.floatValue
        // coerceAtLeast(0f) keeps the upper bound from falling below the lower one, which coerceIn
        // would reject.
        this.offset.floatValue = (before + delta).coerceIn(0f, height.coerceAtLeast(0f))
        this.offset.floatValue - before
    }

    /**
     * The drag state and scroll calls go to the inner ScrollableState, so the clamping lambda is
     * the only place the offset moves.
     */
    override val isScrollInProgress get() = real.isScrollInProgress

    override fun dispatchRawDelta(delta: Float) = real.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: androidx.compose.foundation.MutatePriority, block: suspend ScrollScope.() -> Unit) =
        real.scroll(scrollPriority, block)
}

// The lost lambdas of LibraryScreenKt.

/** The search text starts as the library's query. */
class InitialSearchText(private val uiState: LibraryUiState) : Thunk {
    /**
     * A fresh state holding the query as it was on first composition; later changes of the query
     * do not reach it.
     */
    override fun invoke(): Any? = StateFactory.mutableStateOf(uiState.searchQuery)
}

/** A search text kept over a restart is the library's query again. */
class SyncSearchTextEffect(private val uiState: LibraryUiState, private val onEvent: Transform, private val text: MutableValue,
                           completion: Any?) : SuspendEffect(null), Transform2 {
    /**
     * Calling the object runs SuspendEffect's invoke; the effect's body is run.
     */
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    override suspend fun run(scope: CoroutineScope) {
        // The saved text is what survived a restart; it is compared with the library's current
        // query.
        val saved = text.getValue() as String
        // Only a difference sends an event. A saved "mee" against an empty query sends
        // SearchQueryChanged("mee"), while equal texts send nothing, which avoids a second search
        // for the same text.
        if (saved != uiState.searchQuery) onEvent.invoke(SearchQueryChanged(saved))
    }
}

/** New results of a search start at the top of the list. */
class ScrollOnResultsEffect(private val uiState: LibraryUiState, private val list: LazyScrollState, private val lastKey: MutableValue,
                            private val text: MutableValue, completion: Any?) : SuspendEffect(null), Transform2 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    override suspend fun run(scope: CoroutineScope) {
        // lastKey holds the query the list last scrolled for, so each new query scrolls the list
        // only once.
        val key = uiState.searchQuery
        // Waiting for loading to end keeps the list from jumping during a refresh. For example,
        // with lastKey "a" and query "ab" after loading, lastKey becomes "ab" and the list goes to
        // item 0; another run with "ab" does nothing.
        if (lastKey.getValue() != key && !uiState.isLoading) {
            lastKey.setValue(key)
            list.real.scrollToItem(0)
        }
    }
}

/** The search header starts revealed. */
class HeaderProgressInitializer(index: Int, private val uiState: LibraryUiState) : Thunk {
    /**
     * 1 means the header is fully shown and 0 means folded away, which is the range
     * HeaderNestedScroll keeps it in.
     */
    override fun invoke(): Any? = FloatHolder(1f)
}

/** The open recording gone from the library (deleted, or its folder removed): the player closes. */
class RouteEffect(private val num: Int?, private val uiState: LibraryUiState, private val onCommand: Transform,
                  private val player: LibraryViewModel, private val onPlay: Transform, private val onEvent: Transform,
                  private val loadDetails: Transform2, completion: Any?) : SuspendEffect(null), Transform2 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    override suspend fun run(scope: CoroutineScope) {
        // With no open recording there is nothing to check.
        val open = player.currentRecording ?: return
        // Only a finished load counts, so the empty list shown during loading cannot close the
        // player; then a missing id calls onPlay(null).
        if (!uiState.isLoading && uiState.recordings.none { it.id == open.id }) onPlay.invoke(null)
    }
}

/** The sheet's offset is what is saved. */
class ListStateSaveFn(index: Int) : (Any?, Any?) -> Any? {
    /**
     * Only the offset is saved; the height is measured again on placement.
     */
    override fun invoke(scope: Any?, value: Any?): Any? = (value as EventSink).offset.floatValue
}

class ListStateRestoreFn(index: Int) : (Any?) -> Any? {
    /**
     * The saved value must be the Float written by ListStateSaveFn.
     */
    override fun invoke(saved: Any?): Any? = EventSink(saved as Float)
}

class ListStateInitializer(private val player: LibraryViewModel) : Thunk {
    /**
     * A new sheet starts at rest, with offset 0.
     */
    override fun invoke(): Any? = EventSink(0f)
}

/** Follows drags of the sheet: dragged while one runs. */
class PressCollector(private val source: zs5, private val dragged: MutableValue, completion: Any?) : SuspendEffect(null), Transform2 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    /**
     * collect runs for as long as the effect is active. A start sets dragged, a stop or cancel
     * clears it, and other interactions are ignored.
     */
    override suspend fun run(scope: CoroutineScope) = source.interactions.collect {
        when (it) {
            is DragInteraction.Start -> dragged.setValue(true)
            is DragInteraction.Stop, is DragInteraction.Cancel -> dragged.setValue(false)
        }
    }
}

/** The sheet is at rest (not dragged down). */
class FirstItemVisibleCalc(index: Int, private val sheet: EventSink) : () -> Any? {
    /**
     * An exact 0 is reliable, since the clamp in EventSink writes 0f when a drag reaches the top.
     */
    override fun invoke(): Any? = sheet.offset.floatValue == 0f
}

/** A drag of the sheet let go: beyond half its height the player closes, else it goes back up. */
class SearchFocusEffect(private val player: LibraryViewModel, private val sheet: EventSink, private val onPlay: Transform,
                        private val dragged: MutableValue, private val pending: MutableValue, private val atRest: ReadState,
                        completion: Any?) : SuspendEffect(null), Transform2 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    override suspend fun run(scope: CoroutineScope) {
        // Acts only after a drag is let go with the sheet still pulled down: while dragged or at
        // rest it returns at once.
        if (dragged.getValue() == true || atRest.getValue() == true) return
        // With a height of 600, an offset of 350 is past 300 and closes the player if a route is
        // open, while an offset of 250 only sends the sheet back up.
        if (sheet.offset.floatValue > sheet.height / 2 && player.currentRoute != null) onPlay.invoke(null)
        // Runs in both cases, snapping the offset to 0 without animation.
        sheet.offset.floatValue = 0f
    }
}

/** Back leaves the header's mode: the search is closed, the player closed, or the selection left. */
class HeaderBackHandler(private val onEvent: Transform, private val sheet: EventSink, private val onPlay: Transform,
                        private val pending: MutableValue, private val keyboard: KeyboardHelper?, private val focus: KeyboardController?,
                        private val scope: TaskScope, private val revealing: MutableValue, private val text: MutableValue,
                        private val progress: FloatHolder, completion: Any?) : Transform2 {
    override fun invoke(mode: Any?, unused: Any?): Any? {
        // Dispatches on the mode's type; any other mode leaves Back with no effect.
        when (mode) {
            is SelectionHeader -> onEvent.invoke(ResetRequested)
            is DetailsHeader -> onPlay.invoke(null)
            is SearchState -> {
                // The local text is cleared before the event, so the field and the query both
                // become empty.
                text.setValue("")
                onEvent.invoke(SearchQueryChanged(""))
                (keyboard as KeyboardHider?)?.hide()
                KeyboardController.clearFocus(focus)
            }
        }
        // Returns Unit whatever the mode.
        return Unit
    }
}

/** The header's offset. */
class HeaderOffsetCalc(private val sheet: EventSink, private val header: HeaderController) : () -> Any? {
    /**
     * Forwards the controller's offset, which is always 0.
     */
    override fun invoke(): Any? = header.offset()
}

/** An expanded search or a selection shows the header whole. */
class HeaderVisibilityEffect(private val searchExpanded: Boolean, private val selectionMode: Boolean, private val progress: FloatHolder,
                             completion: Any?) : SuspendEffect(null), Transform2 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    override suspend fun run(scope: CoroutineScope) {
        // Only forces the header to 1 and never lowers it, so leaving a search or a selection
        // keeps the current progress.
        if (searchExpanded || selectionMode) progress.setFloatValue(1f)
    }
}

/** Scrolling the list folds the search header away and back (not while searching or selecting). */
class HeaderNestedScroll(private val heightPx: Float, private val progress: FloatHolder, private val selectionMode: MutableValue,
                         private val searchExpanded: MutableValue, private val list: LazyScrollState, private val scrolling: MutableValue) :
    NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Nothing folds while selecting, while searching, or before the header has a height, which
        // also avoids dividing by zero.
        if (selectionMode.getValue() == true || searchExpanded.getValue() == true || heightPx <= 0f) return Offset.Zero
        // A scroll's delta is taken as a fraction of the header's height. With heightPx 120 and
        // progress 1, a delta of -30 gives 0.75, and a following +60 gives 1.25, clamped to 1.
        progress.setFloatValue((progress.floatValue() + available.y / heightPx).coerceIn(0f, 1f))
        // Returning Zero leaves the whole delta to the list, so the header folds alongside the
        // scroll instead of taking it.
        return Offset.Zero
    }
}

/** A tap outside the search hides the keyboard and takes the focus away. */
class HideKeyboardOnTap(private val keyboard: KeyboardHelper?, private val focus: KeyboardController?) : Thunk {
    override fun invoke(): Any? {
        (keyboard as KeyboardHider?)?.hide()
        KeyboardController.clearFocus(focus)
        return Unit
    }
}

/** The search header fades with its reveal. */
class HeaderAlphaLayer(private val progress: FloatHolder) : Transform {
    override fun invoke(layer: Any?): Any? {
        (layer as GraphicsLayerScope).alpha = progress.floatValue()
        return Unit
    }
}

/** Typing: the text, and the library's search. */
class UpdateSearchText(private val onEvent: Transform, private val text: MutableValue) : Transform {
    override fun invoke(value: Any?): Any? {
        // The text is stored before the event, so the field shows what was typed even if the
        // search is still running.
        text.setValue(value)
        // Returns the result of onEvent.
        return onEvent.invoke(SearchQueryChanged(value as String))
    }
}

/** The keyboard's search action: the keyboard goes away, the results stay. */
class SubmitSearch(private val scope: TaskScope, private val focus: KeyboardController?, private val onEvent: Transform,
                   private val text: MutableValue, private val revealing: MutableValue, private val progress: FloatHolder,
                   private val keyboard: KeyboardHelper?) : Thunk {
    /**
     * Neither the text nor the query changes, so the results stay listed after the keyboard goes
     * away.
     */
    override fun invoke(): Any? {
        (keyboard as KeyboardHider?)?.hide()
        KeyboardController.clearFocus(focus)
        return Unit
    }
}

/** The search's clear button: the text and the search go, with the keyboard and the focus. */
class CloseSearch(private val scope: TaskScope, private val focus: KeyboardController?, private val onEvent: Transform,
                  private val revealing: MutableValue, private val text: MutableValue, private val progress: FloatHolder,
                  private val keyboard: KeyboardHelper?) : Thunk, CallableRef {
    override fun invoke(): Any? {
        // Clears in the same order as HeaderBackHandler's search case: the text, the query, the
        // keyboard, then the focus.
        text.setValue("")
        onEvent.invoke(SearchQueryChanged(""))
        (keyboard as KeyboardHider?)?.hide()
        KeyboardController.clearFocus(focus)
        return Unit
    }
}

/** The search field's focus. */
class OnSearchFocusChanged(private val selectionMode: MutableValue, private val focused: MutableValue, private val text: MutableValue,
                           private val onEvent: Transform, private val keyboard: KeyboardHelper?, private val focus: KeyboardController?,
                           private val scope: TaskScope, private val revealing: MutableValue, private val progress: FloatHolder) : Transform {
    override fun invoke(value: Any?): Any? {
        // Stores the Boolean that FocusChangeCallback passes on.
        focused.setValue(value)
        return Unit
    }
}

/** A touch on the list marks the user scrolling it until it lifts. */
class DismissOnTouch(private val scrolling: MutableValue, private val list: LazyScrollState) : PointerInputEventHandler {
    /**
     * awaitEachGesture restarts this block for each new gesture.
     */
    override suspend fun PointerInputScope.invoke() = awaitEachGesture {
        // With requireUnconsumed false, a down counts even when a row's click handler has already
        // consumed it.
        awaitFirstDown(false)
        // The flag stays set from the first down until the pointer lifts or the gesture is
        // cancelled.
        scrolling.setValue(true)
        waitForUpOrCancellation()
        scrolling.setValue(false)
    }
}

/** While the search header is folded away, the screen reader can show it. */
class ListSemanticsBuilder(private val shown: Boolean, private val selectionMode: Boolean, private val progress: FloatHolder,
                           private val label: String, private val scope: TaskScope) : Transform {
    override fun invoke(receiver: Any?): Any? {
        // The action is offered only when the header is shown, no selection is made and the header
        // is partly or fully folded.
        if (shown && !selectionMode && progress.floatValue() < 1f) {
            (receiver as SemanticsPropertyReceiver).customActions = listOf(CustomAccessibilityAction(label) {
                progress.setFloatValue(1f)
                true
            })
        }
        return Unit
    }
}

/** A row with the recovery badge says so. */
class RecoveryBadgeSemantics(private val label: String, private val accessError: Boolean) : Transform {
    override fun invoke(receiver: Any?): Any? {
        // The state description is set only for a row with an access error; other rows keep their
        // default.
        if (accessError) (receiver as SemanticsPropertyReceiver).stateDescription = label
        return Unit
    }
}

/**
 * Scales evenly on both axes, so a progress of 0.5 draws at half size and 1 at full size.
 */
class ProgressScaleLayer(private val progress: Float) : Transform {
    override fun invoke(layer: Any?): Any? {
        (layer as GraphicsLayerScope).scaleX = progress
        layer.scaleY = progress
        return Unit
    }
}

class IconScaleLayer(private val progress: Float) : Transform {
    override fun invoke(layer: Any?): Any? {
        // The scale dips in the middle of the change: a progress of 0 gives 1.0, 0.5 gives 0.8 and
        // 1 gives 1.0 again.
        val scale = 0.8f + 0.2f * kotlin.math.abs(progress * 2 - 1)
        (layer as GraphicsLayerScope).scaleX = scale
        layer.scaleY = scale
        return Unit
    }
}

/** The row's icon changes with a fade (at once, after a finished selection). */
class IconTransitionSpec(private val finished: Boolean) : Transform {
    /**
     * After a finished selection the icons switch with no animation; otherwise they cross-fade
     * over 220 ms.
     */
    override fun invoke(scope: Any?): Any? =
        if (finished) fadeIn(snap()) togetherWith fadeOut(snap()) else fadeIn(tween(220)) togetherWith fadeOut(tween(220))
}

/** The row's icon for its state, in its box: the recording's, the player's indicator when open, a check when selected. */
class IconContent(private val progress: Float, private val radius: Float, private val color: Long, private val animatedRadius: AnimatedValue,
                  private val animatedColor: AnimatedValue, private val expansion: Float) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * A 46 dp box in the given colour, with corners rounded by the given radius, holds the icon
     * chosen for the state.
     */
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        Box(RealModifier.size(46.dp).background(Color(color.toULong()), RoundedCornerShape(radius.dp)), RealAlignment.Center) {
            when (state) {
                // An open row draws PlaybackIndicatorIcon at the given expansion.
                RecordingItemState.Open -> LibraryScreenKt.PlaybackIndicatorIcon(expansion, null, projectComposer(), 0, 2)
                RecordingItemState.Selected -> Icon(Icons.Filled.Check, null, tint = MaterialTheme.colorScheme.onPrimary)
                else -> Icon((DefaultIcons.recordingIcon().real as androidx.compose.ui.graphics.vector.ImageVector), null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * Reads the transition's target state, the one the colour is animating towards.
 */
class TargetColorStateRead(private val transition: TransitionState) : () -> Any? {
    override fun invoke(): Any? = transition.real.targetState
}

/**
 * Reads the transition's target state, the one the radius is animating towards.
 */
class TargetRadiusStateRead(private val transition: TransitionState) : () -> Any? {
    override fun invoke(): Any? = transition.real.targetState
}

/**
 * Wraps the transition's current segment each time it is read.
 */
class ColorSegmentRead(private val transition: TransitionState) : () -> Any? {
    override fun invoke(): Any? = TransitionSegment(transition.real.segment)
}

class RadiusSegmentRead(private val transition: TransitionState) : () -> Any? {
    override fun invoke(): Any? = TransitionSegment(transition.real.segment)
}

/** The sheet comes back up when a recording is opened or closed. */
class ListResetEffect(private val sheet: EventSink, private val detailsOpen: Boolean, completion: Any?) : SuspendEffect(null), Transform2 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    /**
     * Whenever the effect runs, the offset snaps to 0 with no animation, so a newly opened or
     * closed recording shows the sheet fully up.
     */
    override suspend fun run(scope: CoroutineScope) {
        sheet.offset.floatValue = 0f
    }
}

/** The sheet's height, as placed. */
class ListPositionTracker(index: Int, private val sheet: EventSink) : Transform {
    override fun invoke(coordinates: Any?): Any? {
        // The height in pixels sets EventSink's drag range and the half-height threshold
        // SearchFocusEffect uses.
        sheet.height = (coordinates as LayoutCoordinates).size.height.toFloat()
        return Unit
    }
}

/** The sheet moves down by its offset. */
class ListOffsetFn(private val sheet: EventSink, private val headerOffset: Float) : Transform {
    /**
     * Moves only vertically, with the offset rounded to whole pixels: 12.6 px becomes 13.
     */
    override fun invoke(density: Any?): Any? = IntOffset(0, sheet.offset.floatValue.roundToInt())
}

/** Each frame of the reveal's animation. */
class AnimationFrameCallback(private val update: Transform) : (Any?, Any?) -> Any? {
    /**
     * The velocity is not used; each frame passes on only the value.
     */
    override fun invoke(value: Any?, velocity: Any?): Any? = update.invoke(value)
}

/** The search header unfolds, then the reveal is over. */
class RevealSearchTask(private val progress: FloatHolder, private val revealing: MutableValue, completion: Any?) : SuspendEffect(null) {
    override suspend fun run(scope: CoroutineScope) {
        try {
            // Animates from the current progress to 1 over 160 ms, writing each frame into the
            // holder, so a half-folded header travels only the remaining half.
            androidx.compose.animation.core.animate(progress.floatValue(), 1f, animationSpec = tween(160)) { value, _ -> progress.setFloatValue(value) }
        } finally {
            // In finally, so the flag is cleared even if the animation is cancelled.
            revealing.setValue(false)
        }
    }
}

/** Back on the library: the selection is left. */
class BackPressHandler(private val active: Boolean, private val library: RecordingLibraryViewModel) : Transform {
    override fun invoke(value: Any?): Any? {
        // Whatever value arrives, the event sent is ResetRequested.
        library.onEvent(ResetRequested)
        return Unit
    }
}

/** The library's onEvent, as a callback. */
class OnEventRef(arity: Int, private val library: RecordingLibraryViewModel, owner: Class<*>, name: String, signature: String, flags: Int) :
    Transform, CallableRef {
    override fun invoke(value: Any?): Any? {
        // Anything other than a RefreshEvent would fail the cast.
        library.onEvent(value as RefreshEvent)
        return Unit
    }
}

/** The library's loadRecordingTechnicalDetails, as a suspending callback. */
class LoadDetailsRef(arity: Int, private val library: RecordingLibraryViewModel, owner: Class<*>, name: String, signature: String, flags: Int) :
    Transform2, Function2, CallableRef {
    /**
     * Kotlin calls a suspend function with its continuation as the last argument, so the result
     * may be COROUTINE_SUSPENDED instead of the details.
     */
    override fun invoke(recording: Any?, continuation: Any?): Any? =
        @Suppress("UNCHECKED_CAST")
        (library::loadRecordingTechnicalDetails as (Any?, Any?) -> Any?).invoke(recording, continuation)
}

/** The field's focus changes go to the search's callback (as focused or not). */
class FocusChangeCallback(index: Int, private val onFocus: Transform) : Transform {
    /**
     * Only isFocused goes on, as a Boolean.
     */
    override fun invoke(state: Any?): Any? = onFocus.invoke((state as FocusState).isFocused)
}

/** The keyboard's search action. */
class KeyboardSearchAction(private val onSearch: Thunk) : Transform {
    /**
     * The keyboard action's scope is ignored; the search callback takes no arguments.
     */
    override fun invoke(value: Any?): Any? = onSearch.invoke()
}

/** Text layouts are not followed. */
class IgnoreInput : Transform {
    /**
     * Returns Unit for any input.
     */
    override fun invoke(value: Any?): Any? = Unit
}

/** What a sheet shows. */
enum class SheetType { RecordingDetails }

/** A sheet for the main screen to show: its content (a composable lambda), its type and its key. */
class ShowSheetEvent(@JvmField val content: Any?, title: Any?, @JvmField val dismissible: Boolean, @JvmField val type: SheetType,
                     @JvmField val key: Any?, defaults: Int)

/**
 * The details sheet of a recording: its details and actions (RecordingDetailsComposables), their
 * events to the library; a deleted, shared, renamed or selected recording closes the sheet, and a
 * deleted open one the player.
 */
class RecordingDetailsSheet(private val onPlay: Transform, private val onShowSheet: Transform, private val onEvent: Transform,
                            private val loadDetails: Transform2, private val player: LibraryViewModel, private val recording: Recording) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Each event from the sheet passes through here before it reaches the library.
        val onUpdate = object : Transform {
            override fun invoke(value: Any?): Any? {
                // The player closes before the delete is sent, and only when the deleted recording
                // is the open one, matched by id.
                if (value is DeleteRecording && player.currentRecording?.id == recording.id) onPlay.invoke(null)
                onEvent.invoke(value)
                // These four events close the sheet after they are sent; any other event leaves it
                // open.
                if (value is DeleteRecording || value is ShareRecording || value is RenameItem || value is ToggleSelection) onShowSheet.invoke(null)
                return Unit
            }
        }
        // loadDetails must also be a Function2, as LoadDetailsRef is.
        RecordingDetailsComposables.RecordingDetailsContent(recording, onUpdate, loadDetails as Function2, composer as ComposeScope, 0)
        return Unit
    }
}

/**
 * The list of recordings: the selection's bar, when one is made, then a row for each recording
 * shown. A tap plays a recording (or plays and pauses the open one); while selecting it selects;
 * a long press opens its details sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
class RecordingListContent(private val uiState: LibraryUiState, private val selectionMode: Boolean, private val player: LibraryViewModel,
                           private val loadDetails: Transform2, private val haptics: HapticHelper, private val onPlay: Transform,
                           private val onCommand: Transform, private val onEvent: Transform, private val onShowSheet: Transform,
                           private val header: HeaderController, private val headerOffset: ReadState) : Transform {
    override fun invoke(value: Any?): Any? {
        val scope = value as LazyListScope
        // Always the first item (a line outside a selection): the list keeps its first item in
        // place, so the bar shows at the top when a selection begins.
        scope.item("selection") { if (selectionMode) SelectionBar(uiState, onEvent) else Spacer(RealModifier.height(1.dp)) }
        // Keyed by id, so rows keep their state when the list reorders; Compose rejects two items
        // with the same key.
        scope.items(uiState.visibleRecordings, { it.id }) { recording ->
            val selected = uiState.selection.any { it.id == recording.id }
            // A recording with id 7 is open when the player's route is "rec/7".
            val open = player.currentRoute == "rec/${recording.id}"
            // The long press gives haptic feedback first, then toggles the row while selecting or
            // opens its details sheet.
            val modifier = RealModifier.testTag("library_item").combinedClickable(onLongClick = {
                haptics.longPress()
                if (selectionMode) onEvent.invoke(ToggleSelection(recording))
                else LibraryScreenKt.openRecordingDetails(onShowSheet, onPlay, onEvent, loadDetails, player, recording)
            }) {
                // Selection mode wins over the open state, so while selecting, a tap on the open
                // row selects it instead of pausing it.
                when {
                    selectionMode -> onEvent.invoke(ToggleSelection(recording))
                    open -> onCommand.invoke(TogglePlayCommand)
                    else -> onPlay.invoke(recording)
                }
            }
            // The progress is 1 for a selected row and 0 otherwise; openFraction is always 0 here.
            LibraryScreenKt.RecordingItem(EmptyModifier(modifier), recording, selected, open, recording.id in uiState.unavailableLocationIds,
                if (selected) 1f else 0f, 0f, projectComposer(), 0)
        }
        return Unit
    }
}

/** The selection's bar: how many are selected, share them, delete them (after the confirmation), leave. */
@Composable
private fun SelectionBar(uiState: LibraryUiState, onEvent: Transform) {
    // Remembered for as long as the bar is composed, so a new selection bar starts with the dialog
    // closed.
    val confirm = remember { mutableStateOf(false) }
    Row(RealModifier.fillMaxWidth().padding(horizontal = 8.dp).testTag("library_selection"), Arrangement.spacedBy(4.dp),
        RealAlignment.CenterVertically) {
        IconButton({ onEvent.invoke(ResetRequested) }) { Icon(Icons.Filled.Close, stringResource(R.string.button_cancel)) }
        // The selection size picks the plural form and is also its format argument.
        Text(pluralStringResource(R.plurals.library_selected, uiState.selection.size, uiState.selection.size), RealModifier.weight(1f))
        // Shares the selection as it stands when the button is pressed.
        IconButton({ onEvent.invoke(ShareSelected(uiState.selection)) }) { Icon(Icons.Outlined.Share, stringResource(R.string.context_share)) }
        IconButton({ confirm.value = true }) { Icon(Icons.Outlined.Delete, stringResource(R.string.context_delete)) }
    }
    if (confirm.value) {
        // Dismissing the dialog by Back or by a tap outside only closes it.
        androidx.compose.material3.AlertDialog({ confirm.value = false }, {
            androidx.compose.material3.TextButton({
                // The dialog closes before the delete is sent, which passes the selection as it
                // stands at the click.
                confirm.value = false
                onEvent.invoke(DeleteSelected(uiState.selection))
            }) { Text(stringResource(R.string.button_delete)) }
        }, dismissButton = { androidx.compose.material3.TextButton({ confirm.value = false }) { Text(stringResource(R.string.button_cancel)) } },
            title = { Text(stringResource(R.string.msg_delete_title)) })
    }
}

/**
 * The player over the list, while a recording is open: its title, the seek bar, and the controls
 * (back and forward, held to repeat; play and pause; close). Its height goes into sheetHeight.
 */
class ListOverlayContent(private val player: LibraryViewModel, private val recording: Recording?, private val onPlay: Transform,
                         private val sheetHeight: FloatHolder, private val loadDetails: Transform2, private val onCommand: Transform,
                         private val onEvent: Transform) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // Nothing is drawn unless both a recording and a player route exist.
        if (recording != null && player.currentRoute != null) PlayerSheet(player, recording, onPlay, sheetHeight, onCommand)
    }
}

@Composable
private fun PlayerSheet(player: LibraryViewModel, recording: Recording, onPlay: Transform, sheetHeight: FloatHolder, onCommand: Transform) {
    // Taken once, so the control functions below, which take the composer explicitly, all receive
    // the same one.
    val c = projectComposer()
    // Writes the measured height in pixels on each change of size, so sheetHeight follows the
    // player's current layout.
    Surface(RealModifier.fillMaxWidth().onSizeChanged { sheetHeight.setFloatValue(it.height.toFloat()) }.testTag("library_player"),
        RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp), MaterialTheme.colorScheme.surfaceContainer, tonalElevation = 3.dp) {
        Column(RealModifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Text(recording.title, style = MaterialTheme.typography.titleMedium)
            // A seek arrives as a Long position and is sent on as a SeekToCommand.
            PlayerControlsKt.PlayerProgressBar(EmptyModifier(RealModifier.fillMaxWidth()), player,
                object : rg3 { override fun b(obj: Any?) = onCommand.invoke(SeekToCommand(obj as Long)) }, null, null, null, true, 0L,
                c, 0, 0x80)
            Row(RealModifier.fillMaxWidth(), Arrangement.SpaceEvenly, RealAlignment.CenterVertically) {
                // The back button sends SeekBackCommand, and its content is the SeekIcon
                // remembered under its own key.
                PlayerControlsKt.PlayerAnimatedVisibility(object : pg3 { override fun a() = onCommand.invoke(SeekBackCommand) }, null, true, 0L, 0L,
                    ComposableBlock.remember(-41130, SeekIcon(false), c), c, 0)
                // Shows the player's playing state and sends TogglePlayCommand when pressed.
                PlayerControlsKt.PlayerPrimaryControl(player.isPlaying, object : pg3 { override fun a() = onCommand.invoke(TogglePlayCommand) }, c, 0)
                // The forward button sends SeekForwardCommand, with its own remembered SeekIcon.
                PlayerControlsKt.PlayerAnimatedVisibility(object : pg3 { override fun a() = onCommand.invoke(SeekForwardCommand) }, null, true, 0L, 0L,
                    ComposableBlock.remember(-41131, SeekIcon(true), c), c, 0)
                // Closing passes null to onPlay, as everywhere the player closes.
                IconButton({ onPlay.invoke(null) }, RealModifier.testTag("player_close")) { Icon(Icons.Filled.Close, stringResource(R.string.button_cancel)) }
            }
        }
    }
}

/** The seek buttons' icons: 5 s back or forward (placeholder art: a labelled arrow). */
class SeekIcon(private val forward: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer) {
        // The test tags tell the two buttons apart.
        Text(if (forward) "+5" else "-5", RealModifier.testTag(if (forward) "player_forward" else "player_back"))
    }
}

/** The search field's decoration: a search icon, the hint or the text, and a clear button once there is text. */
class SearchFieldDecoration(private val text: String, private val focused: Boolean, private val revealOffset: Float, private val accent: Long,
                            private val enabled: Boolean, private val onClear: Thunk) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        Row(RealModifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), Arrangement.spacedBy(8.dp), RealAlignment.CenterVertically) {
            Icon(Icons.Filled.Search, null, tint = Color(accent.toULong()))
            Box(RealModifier.weight(1f)) {
                // The hint shows only while the text is empty, drawn under the inner field.
                if (text.isEmpty()) Text(stringResource(R.string.library_search), color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The inner field is always composed, so it keeps its focus and cursor whether or
                // not the hint shows.
                @Suppress("UNCHECKED_CAST")
                (innerTextField as @Composable () -> Unit)()
            }
            // The clear button appears only once there is text, and it is disabled together with
            // the field.
            if (text.isNotEmpty()) IconButton({ onClear.invoke() }, enabled = enabled) { Icon(Icons.Filled.Close, stringResource(R.string.button_cancel)) }
        }
    }
}

/** The search field: one line of text, the keyboard's search action, the decoration around it. */
@Composable
fun searchField(text: String, onValueChange: (Any?) -> Any?, onSearch: (Any?) -> Any?, modifier: Clip, enabled: Boolean, decoration: Any?,
                colors: FieldColors) {
    // A single-line field whose keyboard Search key calls onSearch with the action scope; the
    // typed text and the cursor both take their colours from colors.
    BasicTextField(text, { onValueChange(it) }, modifier.real, enabled, singleLine = true,
        textStyle = MaterialTheme.typography.bodyLarge.copy(color = Color(colors.value(0).toULong())),
        keyboardOptions = UiDefaults.ACTIONS_SEARCH, keyboardActions = KeyboardActions(onSearch = { onSearch(this) }),
        cursorBrush = SolidColor(Color(colors.value(8).toULong())),
        decorationBox = { inner -> (decoration as ComposableBlock).invoke(inner, projectComposer(), 0) })
}

/** An image of a drawable resource. */
@Composable
fun image(id: Int, modifier: Clip) = Image(painterResource(id), null, modifier.real)

/** animateColorAsState(target, spec, label), its value the boxed colour. */
@Composable
fun animateColor(target: Long, spec: AnimationSpec, label: String): State<*> =
    @Suppress("UNCHECKED_CAST")
    androidx.compose.animation.animateColorAsState(Color(target.toULong()), spec.real as androidx.compose.animation.core.AnimationSpec<Color>, label)

/**
 * rememberLazyListState keeps the scroll position across recompositions and saved state.
 */
@Composable
fun lazyListState() = rememberLazyListState()

// The restart blocks of LibraryScreenKt's composables.

class LibraryContentRestart(private val modifier: Clip, private val bottomInset: Float, private val active: Boolean,
                            private val uiState: LibraryUiState, private val player: LibraryViewModel, private val onEvent: Transform,
                            private val loadDetails: Transform2, private val onPlay: Transform, private val onCommand: Transform,
                            private val onShowSheet: Transform, private val num: Int?, private val flags: Int, private val flags2: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Calls LibraryContent again with the same arguments. flags or 1 sets the lowest bit of
        // Compose's changed mask, which makes the body run rather than be skipped; flags2 is
        // passed on without it.
        LibraryScreenKt.LibraryContent(modifier, bottomInset, active, uiState, player, onEvent, loadDetails, onPlay, onCommand, onShowSheet, num,
            composer as ComposeScope, BitMask.updateChangedFlags(flags or 1), BitMask.updateChangedFlags(flags2))
        // Returns Unit.
        return Unit
    }
}

class SearchBarRestart(private val text: String, private val onChange: Transform, private val onSearch: Thunk, private val onClear: Thunk,
                       private val enabled: Boolean, private val focused: Boolean, private val onFocus: Transform, private val modifier: Clip,
                       private val revealOffset: Float, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Runs SearchBar again with its arguments, with the lowest changed bit set as in the other
        // restart blocks.
        LibraryScreenKt.SearchBar(text, onChange, onSearch, onClear, enabled, focused, onFocus, modifier, revealOffset, composer as ComposeScope,
            BitMask.updateChangedFlags(flags or 1))
        return Unit
    }
}

class LibraryRouteRestart(private val modifier: Clip, private val bottomInset: Float, private val active: Boolean, private val player: LibraryViewModel,
                          private val onPlay: Transform, private val onCommand: Transform, private val library: RecordingLibraryViewModel,
                          private val onShowSheet: Transform, private val num: Int?, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Runs LibraryRoute again with the same view models and callbacks.
        LibraryScreenKt.LibraryRoute(modifier, bottomInset, active, player, onPlay, onCommand, library, onShowSheet, num, composer as ComposeScope,
            BitMask.updateChangedFlags(flags or 1))
        return Unit
    }
}

class RecordingItemRestart(private val modifier: Clip, private val recording: Recording, private val selected: Boolean, private val open: Boolean,
                           private val accessError: Boolean, private val progress: Float, private val openFraction: Float, private val flags: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Runs RecordingItem again with the row's arguments.
        LibraryScreenKt.RecordingItem(modifier, recording, selected, open, accessError, progress, openFraction, composer as ComposeScope,
            BitMask.updateChangedFlags(flags or 1))
        return Unit
    }
}

class IndicatorIconRestart(private val progress: Float, private val description: String?, private val flags: Int, private val defaults: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Runs PlaybackIndicatorIcon again and passes its defaults mask unchanged.
        LibraryScreenKt.PlaybackIndicatorIcon(progress, description, composer as ComposeScope, BitMask.updateChangedFlags(flags or 1), defaults)
        return Unit
    }
}

class RecordingListRestart(private val modifier: Clip, private val bottomPadding: Float, private val detailsOpen: Boolean, private val sheet: EventSink,
                           private val source: zs5, private val scrollLocked: Boolean, private val headerOffset: Float,
                           private val content: CoroutineScopeHolder, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Runs RecordingList again with the same sheet state and interaction source, so a drag in
        // progress keeps its state.
        LibraryScreenKt.RecordingList(modifier, bottomPadding, detailsOpen, sheet, source, scrollLocked, headerOffset, content, composer as ComposeScope,
            BitMask.updateChangedFlags(flags or 1))
        return Unit
    }
}
