@file:JvmName("RecorderCompose")

package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.animation.VectorConverter
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.Modifier as RealModifier
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.AnimationSpec as RealAnimationSpec

// The Compose pieces the recorder control (RecorderControlKt) and the recorder screens call, as
// the bridge does it: values are the project's boxes, the real ones go to the library.

/** A project value as the library animates it: a boxed colour or Dp becomes the real one. */
fun unboxed(value: Any?): Any? = when (value) {
    is ColorValue -> Color(value.value.toULong())
    is DpValue -> value.value.dp
    else -> value
}

/** A colour space as the code holds it. */
data class ColorSpec(@JvmField val real: ColorSpace)

/** The vector converter of a colour's space (ColorAlpha.toSpec). */
fun colorSpec(value: Long) = ColorSpec(Color(value.toULong()).colorSpace)

/** Colour to its animation vector (Color.VectorConverter's forward half, the same for every space). */
object ColorToVector : (Any?) -> Any? {
    override fun invoke(color: Any?) = Color.VectorConverter(ColorSpaces.Srgb).convertToVector(color as Color)
}

/** Animation vector back to a colour of the given space. */
class SpecProvider(@JvmField val space: ColorSpec) : (Any?) -> Any? {
    override fun invoke(vector: Any?) = Color.VectorConverter(space.real).convertFromVector(vector as AnimationVector4D)
}

/** A TwoWayConverter as the code builds it from its two halves. */
@Suppress("UNCHECKED_CAST")
class ValueConverter(@JvmField val real: TwoWayConverter<Any?, AnimationVector>) {
    constructor(toVector: (Any?) -> Any?, fromVector: (Any?) -> Any?) :
        this(TwoWayConverter(toVector as (Any?) -> AnimationVector, fromVector) as TwoWayConverter<Any?, AnimationVector>)
}

@Suppress("UNCHECKED_CAST")
object Converters {
    @JvmField val DIMENSION = ValueConverter(Dp.VectorConverter as TwoWayConverter<Any?, AnimationVector>)
    @JvmField val FLOAT = ValueConverter(Float.VectorConverter as TwoWayConverter<Any?, AnimationVector>)
}

/** A transition's target state, read as a state. */
class StatusRef(private val transition: Transition<Any?>) {
    fun getValue(): Any? = transition.targetState
}

/** A transition's current state. */
class StateReader(private val transition: Transition<Any?>) {
    fun read(): Any? = transition.currentState
}

/** A transition's segment (initial and target state). */
data class MutableHolderValue(@JvmField val real: Transition.Segment<Any?>)

@Suppress("UNCHECKED_CAST")
@Composable
fun animateDimension(target: Float, spec: AnimationSpec, label: String): State<*> =
    animateDpAsState(target.dp, spec.real as RealAnimationSpec<Dp>, label)

@Composable
fun infiniteTransition(label: String) = rememberInfiniteTransition(label)

@Suppress("UNCHECKED_CAST")
@Composable
fun infiniteFloat(transition: InfiniteTransition, from: Float, to: Float, spec: AnimationSpec, label: String): State<*> =
    transition.animateFloat(from, to, spec.real as InfiniteRepeatableSpec<Float>, label)

@Composable
fun canvas(modifier: Clip, onDraw: (Any?) -> Any?) = Canvas(modifier.real) { onDraw(this) }

/** IconButtonDefaults.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor); set bits are the defaults. */
@Composable
fun iconButtonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, defaults: Int): qr3 {
    val base = IconButtonDefaults.iconButtonColors()
    fun pick(bit: Int, value: Long, default: Color) = if (defaults and (1 shl bit) != 0) default else Color(value.toULong())
    return qr3(base.copy(pick(0, container, base.containerColor), pick(1, content, base.contentColor),
        pick(2, disabledContainer, base.disabledContainerColor), pick(3, disabledContent, base.disabledContentColor)))
}

object MutableStates {
    @JvmStatic fun create(value: Any?) = StateHolderImpl(mutableStateOf(value))
}

object Sizes {
    @JvmField val FILL_WIDTH = EmptyModifier(RealModifier.fillMaxWidth())
    @JvmField val FILL_HEIGHT = EmptyModifier(RealModifier.fillMaxHeight())
    @JvmField val FILL_SIZE = EmptyModifier(RealModifier.fillMaxSize())

    @JvmStatic fun size(m: Clip, size: Float) = EmptyModifier(m.real.size(size.dp))

    @JvmStatic fun dimensions(m: Clip, width: Float, height: Float) = EmptyModifier(m.real.size(width.dp, height.dp))

    @JvmStatic fun width(m: Clip, width: Float) = EmptyModifier(m.real.width(width.dp))

    @JvmStatic fun height(m: Clip, height: Float) = EmptyModifier(m.real.height(height.dp))

    /** heightIn(min, max); NaN is unspecified. */
    @JvmStatic fun heightIn(m: Clip, min: Float, max: Float) = EmptyModifier(m.real.heightIn(min.dp, max.dp))

    @JvmStatic fun widthMax(m: Clip, max: Float) = EmptyModifier(m.real.widthIn(max = max.dp))

    @JvmStatic fun wrapWidth(m: Clip) = EmptyModifier(m.real.wrapContentWidth())

    /** The size whatever the parent allows (requiredSize). */
    @JvmStatic fun fixedSize(m: Clip, size: Float) = EmptyModifier(m.real.requiredSize(size.dp))
}

object ModifierLocals {
    @JvmStatic fun materialize(composer: ComposeScope, modifier: Clip) = ModifierMaterializer.materialize(composer, modifier)
}

/** The colours of the record control. */
class RecorderColors(
    @JvmField val haloColor: Long,
    @JvmField val idleColor: Long,
    @JvmField val activeColor: Long,
    @JvmField val pausedColor: Long,
    @JvmField val alertColor: Long,
)

private fun argb(value: Long) = Color(value).value.toLong()

object ColorLocals {
    /** The library's colours. */
    @JvmField val COLORS = ColorSchemeLocals.APP_COLORS

    /** A colour token's colour in the current scheme. */
    @JvmStatic fun resolve(token: ColorToken, composer: ComposeScope) = fromScheme(composer.consume(COLORS) as AppColors, token)

    @JvmStatic fun fromScheme(colors: AppColors, token: ColorToken) = token.of(colors.scheme).value.toLong()

    /** The record control's colours: a red control, amber when paused, orange for no signal. */
    @JvmField val LOCAL_COLORS = ThemeLocal(compositionLocalOf {
        RecorderColors(argb(0x33D32F2F), argb(0xFFD32F2F), argb(0xFFD32F2F), argb(0xFFFFA000), argb(0xFFF57C00))
    })
}

/** Kotlin's require failing: IllegalArgumentException. */
object Requirements {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** A when without a matching branch. */
object Assertions {
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}

/**
 * A content lambda as the library's slot of its arity; unchecked, since Kotlin's check of a
 * function type takes the real composable lambda (a Function2 to Function21) for arity 2.
 */
@Suppress("UNCHECKED_CAST")
fun <T> slot(content: Any?) = content as T

object FeedbackSlot {
    @JvmStatic fun tag(m: Clip, tag: String) = EmptyModifier(m.real.testTag(tag))
}

object Offsets {
    /** offset { ... }; the block gets the density scope and gives an IntOffset. */
    @JvmStatic fun offset(m: Clip, block: (Any?) -> Any?) = EmptyModifier(m.real.offset { block(this) as IntOffset })
}

object Shape2 {
    @JvmField val RECTANGLE = pu7(RectangleShape)
}

object LayoutCallbacks {
    /** onSizeChanged; the callback gets the size packed as width << 32 | height. */
    @JvmStatic fun onSize(m: Clip, callback: (Any?) -> Any?) = EmptyModifier(m.real.onSizeChanged { callback(it.width.toLong() shl 32 or it.height.toLong()) })
}

object RecorderLayoutUtil {
    @JvmStatic fun constrain(m: Clip, maxWidth: Float) = Sizes.widthMax(m, maxWidth)
}

object TextHelpers {
    @JvmStatic fun isBlank(text: String?) = text.isNullOrBlank()

    @JvmStatic fun padStart(length: Int, text: String) = text.padStart(length, '0')
}

object PreviewUtils {
    /** A recording is under way (running or paused). */
    @JvmStatic fun isActive(phase: SessionPhase) = phase == SessionPhase.RECORDING || phase == SessionPhase.PAUSED

    /** A session has started and not yet ended. */
    @JvmStatic fun isRecording(state: RecorderUiState) = state.phase != SessionPhase.INIT

    /** The main screen shows the post-record preview while a saved recording waits in it. */
    @JvmStatic fun isPreview(state: RecorderUiState) = state.renameState != null
}

/** A window size packed as width << 32 | height (px). */
class WindowSize(@JvmField val packed: Long) {
    companion object {
        @JvmField val ZERO = WindowSize(0L)
    }
}

/** The window's container size as the code reads it, through a state of WindowSize. */
class LazyWindowInfo(info: WindowInfo) {
    @JvmField var sizeState: SnapshotValue? = StateHolderImpl(androidx.compose.runtime.derivedStateOf {
        WindowSize(info.containerSize.width.toLong() shl 32 or info.containerSize.height.toLong())
    })
    @JvmField var sizeProvider: ContentCallback? = null
}

/** A ScrollState. */
class ScrollPosition(@JvmField val real: ScrollState)

@Composable
fun scrollState() = rememberScrollState()

/** The material3 colour scheme under the roles the recorder screens give it. */
class Palette(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
    @JvmField val surfaceHigh = scheme.surfaceContainerHigh.value.toLong()
    @JvmField val background = scheme.background.value.toLong()
}

object ColorSchemes {
    @JvmField val LOCAL = ColorSchemeLocals.palette
}

/** The recorder screens' colour roles: accent, muted text, a warning, a container. */
class ScreenColors(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val accent = scheme.primary.value.toLong()
    @JvmField val muted = scheme.onSurfaceVariant.value.toLong()
    @JvmField val warning = scheme.error.value.toLong()
    @JvmField val container = scheme.surfaceContainerHigh.value.toLong()
}

@Composable
fun screenColors() = ScreenColors(MaterialTheme.colorScheme)

@Composable
fun typography() = TypographyHolder(MaterialTheme.typography)

/** The material3 shapes; medium is the one the code reads. */
class ShapeHolder(shapes: androidx.compose.material3.Shapes) {
    @JvmField val medium = pu7(shapes.medium)
}

object ShapeLocals {
    @JvmField val LOCAL = ColorSchemeLocals.shapes
}

/** What a panel of the main screen shows (QuickSettings: the recording settings sheet). */
enum class PanelMode { QuickSettings }

/** A panel for the main screen to show: its content and mode (the other arguments are the defaults). */
class PanelOptions(@JvmField val content: Any?, a: Any?, b: Boolean, @JvmField val mode: PanelMode, c: Any?, defaults: Int)

/** A one-element-at-a-time list builder (buildList). */
class ListBuilder : ArrayList<Any?>()

/** The elements of an iterable with their indices (withIndex). */
class IndexedItem(@JvmField val index: Int, @JvmField val value: Any?)

class ListSource(private val start: Int, private val list: List<*>) : () -> Iterator<*> {
    override fun invoke() = list.listIterator(start)
}

class IndexedIterable(private val source: () -> Iterator<*>) : Iterable<IndexedItem> {
    override fun iterator() = source().withIndex().asSequence().map { IndexedItem(it.index, it.value) }.iterator()
}

object LifecycleState {
    @JvmField val STARTED = androidx.lifecycle.Lifecycle.State.STARTED
}

enum class LifecycleEvent(@JvmField val real: androidx.lifecycle.Lifecycle.Event) { ON_RESUME(androidx.lifecycle.Lifecycle.Event.ON_RESUME) }

object CoroutineContexts {
    @JvmField val NONE = kotlin.coroutines.EmptyCoroutineContext
}

/** The lifecycle owner of the composition (LocalLifecycleOwner) and its lifecycle. */
class LibraryHolder(@JvmField val real: androidx.lifecycle.LifecycleOwner) {
    fun getConfig() = LibraryConfig(real.lifecycle)
}

data class LibraryConfig(@JvmField val real: androidx.lifecycle.Lifecycle)

object ProvidersKt {
    @JvmField val LOCAL_HOLDER = LocalKey(androidx.lifecycle.compose.LocalLifecycleOwner) { LibraryHolder(it as androidx.lifecycle.LifecycleOwner) }
}

@Composable
fun animatedVisibility(visible: Boolean, modifier: Clip?, enter: EnterSpec, exit: ExitSpec, content: Any?) =
    androidx.compose.animation.AnimatedVisibility(visible, modifier?.real ?: RealModifier, enter.real, exit.real,
        content = slot<@Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit>(content))

@Composable
fun box(modifier: Clip?, alignment: BoxAlignment?, content: Any?) =
    androidx.compose.foundation.layout.Box(modifier?.real ?: RealModifier, alignment?.real as androidx.compose.ui.Alignment? ?: androidx.compose.ui.Alignment.TopStart,
        content = slot<@Composable androidx.compose.foundation.layout.BoxScope.() -> Unit>(content))

fun verticalScroll(m: Clip, scroll: ScrollPosition) = EmptyModifier(m.real.verticalScroll(scroll.real))

/** An icon image: an ImageVector or a Painter. */
class IconImage(@JvmField val real: Any)

@Composable
fun animatedContent(target: Any?, modifier: Clip?, transitionSpec: Any?, alignment: BoxAlignment?, label: String, contentKey: ((Any?) -> Any?)?, content: Any?) =
    androidx.compose.animation.AnimatedContent(target, modifier?.real ?: RealModifier,
        transitionSpec as androidx.compose.animation.AnimatedContentTransitionScope<Any?>.() -> androidx.compose.animation.ContentTransform,
        alignment?.real as androidx.compose.ui.Alignment? ?: androidx.compose.ui.Alignment.TopStart, label, contentKey ?: { it }, slot<@Composable androidx.compose.animation.AnimatedContentScope.(Any?) -> Unit>(content))

/** A float Animatable (also FloatAnimatable), animated to a target with a spec. */
open class AnimationRunner(@JvmField val real: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun animate(target: Float, spec: AnimationSpec) = real.animateTo(target, spec.real as RealAnimationSpec<Float>)
}

class FloatAnimatable(real: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>) : AnimationRunner(real)

/** The transitions of an enter spec: its slide (the others are not used here). */
class TransitionSet(a: Any?, @JvmField val slide: SlideSpec?, b: Any?, c: Any?, d: Any?, defaults: Int)

/** slideIn with its offset of the full size and its spec. */
class SlideSpec(@JvmField val offset: SlideInOffset, @JvmField val spec: AnimationSpec)

/** The initial offset of a vertical slide: the offset the code's lambda gives for the full height. */
class SlideInOffset(private val offsetOf: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(size: Any?) = IntOffset(0, offsetOf((size as androidx.compose.ui.unit.IntSize).height) as Int)
}

/** An exit transition as the code holds AnimatedVisibility's default. */
class VisibilitySpec(real: androidx.compose.animation.ExitTransition) : ExitSpec(real)

/** A launched effect's block as the code casts it. */
interface SideEffect

/** A no-argument callback as the code casts it. */
interface TypedCallback : ContentCallback

/** The RECORD_AUDIO request: ActivityResultContracts.RequestPermission. */
class PermissionRequest : androidx.activity.result.contract.ActivityResultContract<Any?, Any?>() {
    private val real = androidx.activity.result.contract.ActivityResultContracts.RequestPermission()

    override fun createIntent(context: android.content.Context, input: Any?) = real.createIntent(context, input as String)

    override fun parseResult(resultCode: Int, intent: android.content.Intent?) = real.parseResult(resultCode, intent)
}
