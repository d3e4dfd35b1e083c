package unnamed

import android.view.View
import android.view.Window
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap
import androidx.compose.material3.ColorScheme as RealColorScheme

// The bottom sheet of the main screen's prompts (WindowDialogHelpers) as the decompiled code names
// its pieces: material3's ModalBottomSheet and its sheet state, the dialog window's insets, and
// the colours and shapes it takes.

class ComposeKey(@JvmField val key: Int)

/** The view that holds a dialog's content, and its window. */
interface WindowHost {
    fun getDialogWindow(): Window
}

/** A dialog window lays its content out edge to edge. */
class WindowSupplier(@JvmField val window: Window) : Supplier {
    override fun invoke(): Any? = WindowCompat.setDecorFitsSystemWindows(window, false)
}

object ViewTagStore {
    @JvmField val TAGS = WeakHashMap<View, Any>()
}

object InsetsHolder {
    @JvmField val viewMap = ViewTagStore.TAGS
}

/** The content view takes the window's insets as they are. */
class WindowInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat) = insets
}

/** Follows the insets while they animate (the keyboard's), on the whole subtree. */
class InsetsCallback(mode: Int) : WindowInsetsAnimationCompat.Callback(mode) {
    override fun onProgress(insets: WindowInsetsCompat, running: MutableList<WindowInsetsAnimationCompat>) = insets
}

/** Takes the insets listener and animation callback off a view again. */
class ViewHandle(@JvmField val view: View) : DisposableEffectResult {
    override fun dispose() {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        ViewCompat.setWindowInsetsAnimationCallback(view, null)
    }
}

/** How far a prompt's content has faded in (0 to 1). */
class VisibilityFlow(@JvmField val real: Animatable<Float, *>)

object AnimationProvider {
    @JvmStatic fun rememberAnimationState(composer: ComposeScope) = composed(composer) { remember { VisibilityFlow(Animatable(0f)) } }
}

class IntHolder(@JvmField var value: Int)

/** The state of a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetController(@JvmField val real: SheetState)

/** A function of the scope and the continuation: a suspending effect block (see SuspendEffect). */
interface PairFunction : Function2

/** A reference to a member function without arguments, as a Supplier. */
interface MemberReference : Supplier

@OptIn(ExperimentalMaterial3Api::class)
object SurfaceHelpers {
    /** The sheet's state; it skips the half-expanded state while skipPartial is set. */
    @JvmStatic fun rememberTransition(skipPartial: Boolean, composer: ComposeScope, defaults: Int) =
        SheetController(composed(composer) { rememberModalBottomSheetState(skipPartial) })

    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, shape, containerColor, contentColor) with its content. */
    @JvmStatic fun show(onDismiss: Supplier, modifier: Clip, sheet: SheetController, maxWidth: Float, gestures: Boolean, shape: Shape,
                        containerColor: Long, contentColor: Long, tonal: Long, scrim: Any?, dragHandle: Supplier, insets: Any?,
                        content: Any, composer: ComposeScope, changed: Int) = compose(composer) {
        ModalBottomSheet({ onDismiss.invoke() }, modifier.real, sheet.real, shape = shape.real,
            containerColor = if (containerColor == ColorDefaults.BASE_COLOR) MaterialTheme.colorScheme.surfaceContainerLow else Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong())) { (content as ComposableBlock).invoke(this, ComposeScope.wrap(currentComposer), 0) }
    }
}

object SheetShapes {
    @JvmField val ROUNDED = Shape(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
}

/** The material theme's colours. */
class ThemeColors(@JvmField val real: RealColorScheme)

class ThemeValues(@JvmField val colors: ThemeColors)

object ThemeProvider {
    @JvmStatic fun current(composer: ComposeScope) = ThemeValues(ThemeColors(composed(composer) { MaterialTheme.colorScheme }))
}

/** A colour role of the theme by its place (16: the surface a sheet's content is drawn on). */
class ColorFunction(@JvmField val colors: ThemeColors, @JvmField val role: Int)

/** The sheet's default container colour: none given, the theme's. */
object ColorDefaults {
    @JvmField val BASE_COLOR = 0L
}

/** The content colour the surroundings give, and the container it goes with. */
class ContentColor(@JvmField val contentColor: Long, @JvmField val containerColor: Long)

object ContentColors {
    @JvmField val LocalContentColor = LocalKey(androidx.compose.material3.LocalContentColor) {
        val color = (it as Color).value.toLong()
        ContentColor(color, Color.Transparent.value.toLong())
    }
}

class EmptyCallback(@JvmField val variant: Int) : Supplier {
    override fun invoke(): Any? = Unit
}

object LambdaFactory {
    @JvmStatic fun create(key: Int, block: Any, composer: ComposeScope) = ComposableBlock.remember(key, block, composer)
}

enum class ClipStyle { DEFAULT }

object ClipFactory {
    @JvmStatic fun create(style: ClipStyle, tag: String) = EmptyModifier(Modifier.testTag(tag))
}

/** The sheet surface's configuration: the defaults. */
object SurfaceConfig

enum class InsetsType { DEFAULT }

object WindowInsetsHelper {
    /** The sheet's shape, which keeps clear of the insets of its kind. */
    @JvmStatic fun rememberInsets(type: InsetsType, composer: ComposeScope) = SheetShapes.ROUNDED
}

/** The window's insets (WindowInsetsCompat). */
class WindowInsetsData(@JvmField val real: WindowInsetsCompat)

/** No inset. */
class InsetValues(@JvmField val real: Insets) {
    companion object {
        @JvmField val NONE = InsetValues(Insets.NONE)
    }
}

/** WindowInsetsCompat.Builder, one class per platform level as the code picks them. */
open class InsetsBuilder(insets: WindowInsetsData) {
    private val real = WindowInsetsCompat.Builder(insets.real)

    fun setInsets(type: Int, value: InsetValues) {
        real.setInsets(type, value.real)
    }

    fun setVisible(type: Int, visible: Boolean) {
        real.setVisible(type, visible)
    }

    fun build() = WindowInsetsData(real.build())
}

class InsetsBuilder36(insets: WindowInsetsData) : InsetsBuilder(insets)
class InsetsBuilder35(insets: WindowInsetsData) : InsetsBuilder(insets)
class InsetsBuilder34(insets: WindowInsetsData) : InsetsBuilder(insets)
class InsetsBuilder31(insets: WindowInsetsData) : InsetsBuilder(insets)
class InsetsBuilder30(insets: WindowInsetsData) : InsetsBuilder(insets)
class InsetsBuilderBase(insets: WindowInsetsData) : InsetsBuilder(insets)
