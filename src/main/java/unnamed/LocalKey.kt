package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Density as RealDensity

/**
 * A composition local as the decompiled code names it: the real local, and how its value becomes
 * the project type the code casts it to (ComposeScope.consume).
 */
open class LocalKey(@JvmField val real: CompositionLocal<*>, @JvmField val wrap: (Any?) -> Any?) {
    @Suppress("UNCHECKED_CAST")
    fun provides(value: Any?) = ProvidedValue((real as ProvidableCompositionLocal<Any?>) provides value)
}

/** A local whose value is already a project object (the app theme's). */
class ThemeLocal(real: CompositionLocal<*>) : LocalKey(real, { it })

class d79(real: CompositionLocal<*>, wrap: (Any?) -> Any?) : LocalKey(real, wrap)

open class StaticLocalKey(real: CompositionLocal<*>, wrap: (Any?) -> Any?) : LocalKey(real, wrap)

open class ProvidedLocal(real: CompositionLocal<*>, wrap: (Any?) -> Any?) : LocalKey(real, wrap)

/** A local whose value the code uses as the real object (Context, Resources, View). */
private fun plain(real: CompositionLocal<*>) = LocalKey(real) { it }

object AndroidLocals {
    @JvmField val localContext = plain(LocalContext)
    @JvmField val LOCAL_CONTEXT = localContext
    @JvmField val CONTEXT = localContext
    @JvmField val localResources = plain(LocalResources)
}

object CompositionLocals {
    @JvmField val DENSITY = LocalKey(LocalDensity) { DensityInfo(it as RealDensity) }
    @JvmField val LOCAL_DENSITY = DENSITY
    @JvmField val LOCAL_VIEW = plain(androidx.compose.ui.platform.LocalView)
    @JvmField val LocalView = LOCAL_VIEW
    @JvmField val FOCUS = LocalKey(androidx.compose.ui.platform.LocalFocusManager) { KeyboardController(it as androidx.compose.ui.focus.FocusManager) }
    @JvmField val KEYBOARD = LocalKey(androidx.compose.ui.platform.LocalSoftwareKeyboardController) {
        KeyboardHider(it as androidx.compose.ui.platform.SoftwareKeyboardController?)
    }
    @JvmField val HAPTICS = LocalKey(androidx.compose.ui.platform.LocalHapticFeedback) { HapticHelper(it as androidx.compose.ui.hapticfeedback.HapticFeedback) }
    @JvmField val WINDOW_INFO = LocalKey(androidx.compose.ui.platform.LocalWindowInfo) { LazyWindowInfo(it as androidx.compose.ui.platform.WindowInfo) }
}

object Locals {
    @JvmField val DENSITY = CompositionLocals.DENSITY
}

/** The density as the code converts with it; every value is a DensityInfo. */
open class Density(@JvmField val real: RealDensity) {
    fun dpToPx(dp: Float) = with(real) { dp.dp.toPx() }

    fun toPx(dp: Float) = dpToPx(dp)

    fun pxToDp(px: Float) = with(real) { px.toDp().value }

    fun toDp(px: Int) = with(real) { px.toDp().value }

    fun spToDp(sp: Long) = with(real) { textUnit(sp).toDp().value }
}

open class ScreenDensity(real: RealDensity) : Density(real)
class DensityInfo(real: RealDensity) : ScreenDensity(real)

/**
 * The material3 colour scheme under the obfuscated names of its fields, which follow their order
 * in ColorScheme (a = primary, b = onPrimary, ...).
 */
class r41(scheme: RealColorScheme) {
    @JvmField val a = scheme.primary.long()
    @JvmField val i = scheme.onSecondaryContainer.long()
    @JvmField val j = scheme.tertiary.long()
    @JvmField val p = scheme.surface.long()
    @JvmField val q = scheme.onSurface.long()
    @JvmField val s = scheme.onSurfaceVariant.long()
    @JvmField val w = scheme.error.long()
    @JvmField val G = scheme.surfaceContainerHigh.long()
}

/** The material3 colour scheme under the names the settings and details screens give its roles. */
class ColorScheme(scheme: RealColorScheme) {
    @JvmField val accentColor = scheme.primary.long()
    @JvmField val cardColor = scheme.surface.long()
    @JvmField val onSurface = scheme.onSurface.long()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.long()
    @JvmField val surfaceContainer = scheme.surfaceContainer.long()
}

// The current composition locals (the composer's currentLocalMap and its other names), as the
// node setters take them.
interface LocalMap
interface LocalValuesMap
interface LocalValueMap

class ng6(@JvmField val real: CompositionLocalMap) : LocalMap, LocalValuesMap, LocalValueMap
