@file:JvmName("LibraryCompose")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.telrodor.recorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier as RealModifier

// The Compose pieces the library tab and its details call, as the bridge does it: the
// project's boxes outside, the real values handed to the library.

/** Runs a content lambda's body with the project composer it was handed. */
@Suppress("UNCHECKED_CAST")
fun composeIn(composer: Any?, content: @Composable () -> Unit): Any? {
    (content as (RealComposer, Int) -> Unit).invoke((composer as ComposeScope).real, 1)
    return Unit
}

/** The project composer of a composable body, to call the decompiled composables with. */
@Composable
fun projectComposer() = ComposeScope.wrap(currentComposer)

/** A project callback of no arguments as a Kotlin () -> Unit. */
@Suppress("UNCHECKED_CAST")
fun action(callback: Any?): () -> Unit = { (callback as () -> Any?)() }

// Modifiers.

object PaddingModifiers {
    @JvmStatic fun padding(m: Clip, all: Float) = EmptyModifier(m.real.padding(all.dp))
}

object PaddingKt {
    @JvmStatic fun padding(m: Clip, horizontal: Float, vertical: Float) = Paddings.symmetric(m, horizontal, vertical)

    @JvmStatic fun paddingWithDefaults(m: Clip, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        Paddings.sides(m, start, top, end, bottom, defaults)

    @JvmStatic fun paddingSymmetricWithDefaults(m: Clip, horizontal: Float, vertical: Float, defaults: Int) =
        Paddings.padding(m, horizontal, vertical, defaults)
}

object TagModifiers {
    @JvmStatic fun testTag(m: Clip, tag: String) = TestTags.testTag(m, tag)
}

object Focus {
    @JvmStatic fun tag(m: Clip, tag: String) = TestTags.testTag(m, tag)
}

object FocusModifiers {
    /** focusRequester. */
    @JvmStatic fun attach(m: Clip, requester: MediaManager) = EmptyModifier(m.real.focusRequester(requester.real))
}

object Alphas {
    /** The weight of a Row child. */
    @JvmStatic fun weight(m: Clip, weight: Float) = EmptyModifier(m.real.then(WeightModifier(weight, true).real))
}

object Scrolls {
    /** onSizeChanged; the callback gets the IntSize. */
    @JvmStatic fun onSizeChanged(m: Clip, callback: (Any?) -> Any?) = EmptyModifier(m.real.onSizeChanged { callback(it) })
}

/** animateContentSize with the spec. */
class Style(spec: AnimationSpec) : Clip(RealModifier.animateContentSize(spec.real.asFinite()))

@Suppress("UNCHECKED_CAST")
private fun androidx.compose.animation.core.AnimationSpec<Any?>.asFinite() =
    this as androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntSize>

object Styles {
    @JvmStatic fun tween(duration: Int, defaults: Int, easing: Easing?) = AnimationSpecs.tween(duration, defaults, easing)
}

object RoundedShapes {
    @JvmField val CIRCLE = pu7(CircleShape)

    @JvmStatic fun rounded(radius: Float) = pu7(RoundedCornerShape(radius.dp))
}

object FontWeights {
    @JvmField val MEDIUM = FontWeight.Medium
}

// Icons built as the code builds them (ImageVector.Builder and PathBuilder); every icon is a VectorImage.

open class IconPainter(@JvmField val real: Any)
open class VectorIcon(real: Any) : IconPainter(real)
class VectorImage(real: ImageVector) : VectorIcon(real)

open class IconPathBuilder {
    private val path = PathBuilder()
    @JvmField val nodes: List<PathNode> = path.nodes

    fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { path.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) { path.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) { path.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) { path.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() { path.close() }
}

class PathCommands : IconPathBuilder()

/** A solid fill colour. */
open class SolidPaint(color: Long) {
    @JvmField val real = SolidColor(Color(color.toULong()))
}

class SolidFill(color: Long) : SolidPaint(color)

/**
 * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight); the tint,
 * its blend mode and auto-mirroring are left to their defaults.
 */
open class VectorIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
                             tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int) {
    private val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    fun build() = VectorImage(real.build())

    companion object {
        @JvmStatic fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, fill: SolidPaint) {
            builder.real.addPath(nodes, PathFillType.NonZero, fill = fill.real)
        }
    }
}

class VectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
                    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int) :
    VectorIconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults) {
    companion object {
        @JvmStatic fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, fill: SolidPaint) = VectorIconBuilder.addPath(builder, nodes, fill)
    }
}

object PathFillTypes {
    @JvmField val defaultType = 0
}

object VectorDefaults {
    @JvmField val DEFAULT_FILL_TYPE = 0
}

object IconColors {
    @JvmField val defaultColor = ColorValue.BLACK
}

// The icons the code builds once and keeps.
object CheckCircleIconCache { @JvmField var icon: VectorIcon? = null }
object MoreHorizIconCache { @JvmField var icon: VectorIcon? = null }
object ErrorIconCache { @JvmField var icon: VectorImage? = null }
object ReplayIconCache { @JvmField var icon: VectorImage? = null }

object ShareIcons {
    @JvmStatic fun share() = VectorImage(androidx.compose.material.icons.Icons.Outlined.Share)
}

object DeleteIcons {
    @JvmStatic fun delete() = VectorImage(androidx.compose.material.icons.Icons.Outlined.Delete)
}

// Composition locals of the rename field: the keyboard, the window's focus.

/** A FocusRequester. */
class MediaManager {
    @JvmField val real = FocusRequester()
}

/** The software keyboard. */
data class KeyboardHandle(@JvmField val real: SoftwareKeyboardController?)

data class FocusManagerHolder(private val keyboard: SoftwareKeyboardController?) {
    fun getKeyboard() = KeyboardHandle(keyboard)
}

object FocusLocals {
    @JvmField val LOCAL_FOCUS = LocalKey(LocalSoftwareKeyboardController) { FocusManagerHolder(it as SoftwareKeyboardController?) }
}

open class WindowInfo(@JvmField val real: androidx.compose.ui.platform.WindowInfo)

class WindowInfoImpl(real: androidx.compose.ui.platform.WindowInfo) : WindowInfo(real) {
    fun isFocused() = real.isWindowFocused

    override fun equals(other: Any?) = other is WindowInfoImpl && other.real == real

    override fun hashCode() = real.hashCode()
}

object UiLocals {
    @JvmField val LOCAL_WINDOW_INFO = LocalKey(LocalWindowInfo) { WindowInfoImpl(it as androidx.compose.ui.platform.WindowInfo) }
}

object BooleanBoxing {
    /** A state holding the value. */
    @JvmStatic fun of(value: Boolean) = StateFactory.mutableStateOf(value)
}

/** A text field's value (TextFieldValue). */
data class TextValue(@JvmField val real: TextFieldValue)

/** KeyboardOptions with the IME action (ImeAction's value) and the rest defaulted. */
class KeyboardOptionsValue(imeAction: Int, defaults: Int) {
    @JvmField val real = KeyboardOptions(imeAction = listOf(ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search,
        ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done).first { it.hashCode() == imeAction })
}

/** KeyboardActions: the done action (the others defaulted). */
class KeyboardActionsValue(onDone: (Any?) -> Any?, unused: Any?, defaults: Int) {
    @JvmField val real = KeyboardActions(onDone = { onDone(this) })
}

object FieldDefaults {
    @JvmField val DEFAULT: Any? = null
}

@Composable
fun textField(value: TextValue, onValueChange: (Any?) -> Any?, modifier: Clip, options: KeyboardOptionsValue, actions: KeyboardActionsValue) =
    OutlinedTextField(value.real, { onValueChange(TextValue(it)) }, modifier.real, singleLine = true,
        keyboardOptions = options.real, keyboardActions = actions.real)

/** The recording the rename dialog renames. */
class RenameState(@JvmField val recording: Recording)

/**
 * The rename dialog: the recording's title to edit (all of it selected), renamed on OK or the
 * keyboard's done action, dismissed by Cancel.
 */
@Composable
fun editTitle(recording: Recording, onRenamed: (Any?) -> Any?, onDismiss: () -> Any?) {
    val text = remember(recording) { StateFactory.mutableStateOf(TextValue(TextFieldValue(recording.title, TextRange(0, recording.title.length)))) }
    val requester = remember { MediaManager() }
    val renameState = remember(recording) { RenameState(recording) }
    val submit = remember(recording) { object : Supplier { override fun get() = onRenamed((text.getValue() as TextValue).real.text) } }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton({ submit.get() }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton({ onDismiss() }) { Text(stringResource(R.string.button_cancel)) } },
        title = { Text(stringResource(R.string.context_rename)) },
        text = { RenameDialogContent(renameState, submit, requester, text).invoke(projectComposer(), 0) },
    )
}

/** An icon button (IconButton(onClick, modifier, ..., content)) with a test tag the code passes in its modifier. */
@Composable
fun iconButton(onClick: () -> Any?, modifier: Clip?, content: Any?) =
    IconButton({ onClick() }, modifier?.real ?: RealModifier) { ComposableBlock.content(content).let { (it as (RealComposer, Int) -> Any?)(currentComposer, 0) } }

/** A divider between the sections of the details. */
@Composable
fun divider() = HorizontalDivider()

/**
 * The details' navigator: while a transition target is set, Back (or the back arrow) leads from
 * the details to the actions, through the code's onTransition.
 */
@Composable
fun rememberController(target: kotlin.Pair<*, *>?, onTransition: Any?): ProgressAnimator2 {
    val scope = rememberCoroutineScope()
    val controller = remember { ProgressAnimator2(300, 1f) }
    @Suppress("UNCHECKED_CAST")
    controller.callback = { scope.launch { (onTransition as suspend (Any?) -> Any?).invoke(target) } }
    BackHandler(target != null) { controller.invokeCallback() }
    return controller
}

@Composable
fun rememberTransition(target: Pair2): MutableHolder {
    @Suppress("UNCHECKED_CAST")
    val transition = updateTransition(target as Any?, "Recording details") as Transition<Any?>
    return remember(transition) { MutableHolder(transition) }
}

/** AnimatedContent of the transition, with the code's modifier, transition spec, alignment, content key and content. */
@Composable
fun animatedContent(transition: MutableHolder, modifier: Clip?, transitionSpec: (Any?) -> Any?, alignment: BoxAlignment?,
                    contentKey: ((Any?) -> Any?)?, content: ComposableBlock) =
    transition.real.AnimatedContent(modifier?.real ?: RealModifier, { transitionSpec(this) as ContentTransform },
        alignment?.real as androidx.compose.ui.Alignment? ?: androidx.compose.ui.Alignment.TopStart, contentKey ?: { it }) { state ->
        content.real.invoke(this, state, currentComposer, 0)
    }

@Composable
fun coroutineScope(): CoroutineScope = rememberCoroutineScope()

/** material3 Icon (image, contentDescription, modifier, tint) of a project or real image; tint is bit 3 of the default mask. */
@Composable
fun icon(image: Any, description: String?, modifier: Clip?, tint: Long, defaults: Int) {
    val real = if (image is IconPainter) image.real else image
    androidx.compose.material3.Icon(
        if (real is ImageVector) androidx.compose.ui.graphics.vector.rememberVectorPainter(real) else real as androidx.compose.ui.graphics.painter.Painter,
        description, modifier?.real ?: RealModifier,
        if (defaults and 8 != 0) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()),
    )
}

/** A material3 TextButton with its click and its content (a project lambda of the button's row). */
@Suppress("UNCHECKED_CAST")
fun textButton(composer: Any?, onClick: () -> Any?, content: Any?) = composeIn(composer) {
    TextButton({ onClick() }, content = Lambdas.adapt(content) as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)
}

/** While the dialog's window has the focus, the field takes it once, with the keyboard. */
open class RenameFocus(private val focused: Boolean, private val requester: MediaManager, private val enabled: MutableState) : SuspendEffect(null) {
    override suspend fun run(scope: CoroutineScope) {
        if (focused && enabled.getValue() == true) {
            requester.real.requestFocus()
            enabled.setValue(false)
        }
    }
}
