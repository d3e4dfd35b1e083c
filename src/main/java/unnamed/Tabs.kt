package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.material3.ColorScheme as RealColorScheme

// The pieces of the main screen's pager and its tabs (PrimaryHeader) as the decompiled code names
// them: the pager's state, the tab's selection and label, the header's animated content.

/** A font weight of the tab labels' family, and its variation settings (wght axis). */
class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField val BASE_WEIGHT = FontWeight(400)
        @JvmField val STRONG_WEIGHT = FontWeight(700)
    }
}

class WeightSetting(@JvmField val weight: Int)
class VariationSettings(@JvmField val settings: Array<WeightSetting>)

/** A font style (0 normal, 1 italic). */
class FontStyleValue(@JvmField val value: Int)

/**
 * The tab labels' family with its weights' variation settings: they apply to a variable font, and
 * the app bundles none, so the family is the default one.
 */
class FontVariations(@JvmField val variations: List<*>) {
    @JvmField val real: FontFamily = FontFamily.Default
}

/** A pair of values. */
data class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

object ListBuilders {
    @JvmStatic fun listOf(items: Array<Any?>): List<Any?> = items.toList()
}

object IterableUtils {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

/** The material3 colour scheme under the names the main screen gives its roles. */
class ColorPalette(scheme: RealColorScheme) {
    @JvmField val accent = scheme.primary.long()
    @JvmField val surfaceColor = scheme.surface.long()
    @JvmField val overlayBase = scheme.scrim.long()
    @JvmField val dialogContainer = scheme.surfaceContainerHigh.long()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.long()
}

/** A tab label's colours, selected and not. */
class TabColors(@JvmField val selected: Long, @JvmField val unselected: Long)

object TabColorDefaults {
    @JvmStatic fun colors(composer: ComposeScope): TabColors {
        val palette = composer.consume(LocalColors.CURRENT) as ColorPalette
        return TabColors(palette.accent, palette.onSurfaceVariant)
    }
}

/** An interaction source, remembered at the slot the code reads before making it. */
class Track(@JvmField val real: MutableInteractionSource)

object InteractionSourceFactory {
    @JvmStatic fun create(composer: ComposeScope) = Track(MutableInteractionSource()).also { composer.updateRememberedValue(it) }
}

/** A semantics role by its number (Role.Tab is 4). */
class RoleValue(@JvmField val value: Int) {
    val real: Role
        get() = when (value) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            else -> Role.Image
        }
}

object Selection {
    @JvmStatic fun selectable(m: Clip, selected: Boolean, source: Track?, indication: Any?, enabled: Boolean, role: RoleValue?,
                              onClick: () -> Any?) =
        EmptyModifier(m.real.selectable(selected, source?.real, null, enabled, role?.real) { onClick() })
}

object Padding {
    @JvmStatic fun symmetric(m: Clip, horizontal: Float, vertical: Float) = Paddings.symmetric(m, horizontal, vertical)
}

class SolidBrush(@JvmField val color: Long)

/** Modifier.background(brush, shape, alpha). */
class BackgroundElement(alpha: Float, brush: SolidBrush, shape: Shape) :
    Clip(androidx.compose.ui.Modifier.background(SolidColor(Color(brush.color.toULong())), shape.real, alpha))

/** A Surface under another name (see Surfaces). */
object SurfaceBox {
    @JvmStatic fun compose(modifier: Clip, shape: Shape?, color: Long, contentColor: Long, tonal: Float, shadow: Float, content: Any,
                           composer: ComposeScope, changed: Int, defaults: Int) =
        Surfaces.surface(modifier, shape, color, contentColor, tonal, shadow, content, composer, changed, defaults)
}

/** The pager of the main screen: its real state, and its page count as a state the code sets. */
class PagerModel(page: Int, pageCount: Supplier) {
    @JvmField val pageCountState: StateHolderImpl = StateFactory.mutableStateOf(pageCount)
    @JvmField val real: PagerState = PagerState(page) { ((pageCountState.getValue() as Supplier).invoke() as Number).toInt() }

    fun currentPage() = real.currentPage

    companion object {
        /** Saves the current page; the restored pager counts its pages as the code sets them again. */
        @JvmField val SAVER = StateSaver({ _, model -> (model as PagerModel).real.currentPage }, { page ->
            PagerModel(page as Int, PageCountLambda())
        })
    }
}

class PagerSnapDefaults

object PagerDefaults {
    @JvmField val INSTANCE = PagerSnapDefaults()
}

/** What the header shows: the tabs, or the library's selection bar. */
enum class HeaderMode { Navigation, LibrarySelection }

/** A banner's size in dp, as the header places it. */
class BannerSize(@JvmField val width: Float, @JvmField val height: Float)

object LocalValues {
    @JvmField val DENSITY = CompositionLocals.DENSITY
}
