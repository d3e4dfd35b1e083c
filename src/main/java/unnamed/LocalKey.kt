package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/**
 * A composition local as the decompiled code names it: the real local, and how its value becomes
 * the project type the code casts it to (ComposeScope.consume).
 */
open class LocalKey(@JvmField val real: CompositionLocal<*>, @JvmField val wrap: (Any?) -> Any?)

/** A local whose value is already a project object (the app theme's). */
class ThemeLocal(real: CompositionLocal<*>) : LocalKey(real, { it })

class d79(real: CompositionLocal<*>, wrap: (Any?) -> Any?) : LocalKey(real, wrap)

/**
 * The material3 colour scheme under the obfuscated names of its fields, which follow their order
 * in ColorScheme (a = primary, b = onPrimary, ...).
 */
class r41(scheme: ColorScheme) {
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
}

// The current composition locals (the composer's currentLocalMap and its other names), as the
// node setters take them.
interface LocalMap
interface LocalValuesMap
interface LocalValueMap

class ng6(@JvmField val real: CompositionLocalMap) : LocalMap, LocalValuesMap, LocalValueMap
