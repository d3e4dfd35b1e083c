/*
 * Wraps Compose's Modifier, Shape and PaddingValues in project classes, and provides static
 * factories that Java code calls to build modifier chains. Each factory takes a wrapper, applies
 * one ui or foundation extension to its real value, and wraps the result in a new EmptyModifier. A
 * chain is built by passing each result into the next call. Clip and Shape compare by their
 * underlying value, so different wrappers of one modifier or shape are equal. Several objects give
 * the same factory under other names, and each of these forwards to one implementation.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Indication
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier as RealModifier
import androidx.compose.ui.graphics.Shape as RealShape

// The Modifier as the decompiled code names it: Clip and the classes below it are one chain, so
// that a value of one name passes where another is declared; every value is an EmptyModifier.
// Bridges hand real to the library. A class the code builds with new (WeightModifier, ...)
// extends Clip directly. The subclasses' empty modifiers are their own (equal by real): one read
// of un5.a while un5 itself is being initialized would see null.

open class Clip(@JvmField val real: RealModifier) {
    /**
     * this modifier's elements come first and other's follow, so then is order-sensitive.
     */
    fun then(other: Clip) = EmptyModifier(real.then(other.real))

    fun f(other: Clip) = then(other)

    /**
     * Only real is compared, so wrappers of different classes in the chain are equal when they
     * hold the same modifier.
     */
    override fun equals(other: Any?) = other is Clip && other.real == real

    /**
     * Hashes real so that equal wrappers share a hash, as equals requires.
     */
    override fun hashCode() = real.hashCode()
}

/**
 * xn5 through j13 only pass real up to Clip; they add no state or behaviour.
 */
open class xn5(real: RealModifier) : Clip(real)
open class Modifier(real: RealModifier) : xn5(real)
open class LayoutModifier(real: RealModifier) : Modifier(real)
open class UiModifier(real: RealModifier) : LayoutModifier(real)
open class RecorderModifier(real: RealModifier) : UiModifier(real)
open class FillModifier(real: RealModifier) : RecorderModifier(real)
open class j13(real: RealModifier) : FillModifier(real)

open class un5(real: RealModifier) : j13(real) {
    companion object {
        /**
         * Wraps the bare Modifier companion, the empty modifier that starts a chain;
         * ModifierFactory.base reads this field.
         */
        @JvmField val a = EmptyModifier(RealModifier)
    }
}

open class ModifierCompanion(real: RealModifier) : un5(real) {
    companion object {
        @JvmField val INSTANCE = EmptyModifier(RealModifier)
        /**
         * INSTANCE and DEFAULT are two separate objects, but both are equal to un5.a because each
         * wraps the same empty Modifier.
         */
        @JvmField val DEFAULT = EmptyModifier(RealModifier)
    }
}

open class Modifiers(real: RealModifier) : ModifierCompanion(real) {
    companion object {
        @JvmField val INSTANCE = EmptyModifier(RealModifier)

        /**
         * Clips everything m draws to the outline of shape.real.
         */
        @JvmStatic fun clip(m: Clip, shape: Shape) = EmptyModifier(m.real.clip(shape.real))

        /** clipToBounds. */
        @JvmStatic fun layer(m: Clip) = EmptyModifier(m.real.clipToBounds())
    }
}

open class EmptyClip(real: RealModifier) : Modifiers(real) {
    companion object { @JvmField val INSTANCE = EmptyModifier(RealModifier) }
}

open class BaseClip(real: RealModifier) : EmptyClip(real) {
    companion object { @JvmField val INSTANCE = EmptyModifier(RealModifier) }
}

open class BaseModifier(real: RealModifier) : BaseClip(real) {
    companion object { @JvmField val INSTANCE = EmptyModifier(RealModifier) }
}

open class EmptyLayoutModifier(real: RealModifier) : BaseModifier(real) {
    companion object { @JvmField val INSTANCE = EmptyModifier(RealModifier) }
}

/**
 * EmptyModifier is the one class in the chain that is not open. Every modifier factory here
 * returns one except ModifierFactory.create, which returns m as given.
 */
class EmptyModifier(real: RealModifier) : EmptyLayoutModifier(real) {
    companion object { @JvmField val instance = EmptyModifier(RealModifier) }
}

// Shapes, as a chain in the same way; every value is a pu7.

open class Shape(@JvmField val real: RealShape) {
    /**
     * Compares by the library shape, so two pu7 wrappers of CircleShape are equal.
     */
    override fun equals(other: Any?) = other is Shape && other.real == real

    override fun hashCode() = real.hashCode()
}

open class RectShape(real: RealShape) : Shape(real)
open class CornerShape(real: RealShape) : RectShape(real)
class pu7(real: RealShape) : CornerShape(real)

object Shapes {
    @JvmField val RECTANGLE = pu7(RectangleShape)
    /**
     * DEFAULT is the same object as RECTANGLE, not just an equal one.
     */
    @JvmField val DEFAULT = RECTANGLE
    @JvmField val CIRCLE = pu7(CircleShape)

    /**
     * radius is in dp and applies to all four corners; for example, rounded(12f) gives 12.dp
     * corners.
     */
    @JvmStatic fun rounded(radius: Float) = pu7(RoundedCornerShape(radius.dp))
}

/** A Role as the code boxes it (its value). */
class us7(@JvmField val a: Int)

/**
 * Maps a boxed index to a Role in the list's order, from 0 (Button) to 6 (DropdownList). Null
 * gives no role, an index outside 0..6 throws IndexOutOfBoundsException, and a value that is not a
 * us7 throws ClassCastException.
 */
private fun role(role: Any?) = (role as us7?)?.let {
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[it.a]
}

/**
 * The library expects a Unit-returning lambda, so the block's own return value is dropped.
 */
private fun unit(block: () -> Any?): () -> Unit = { block() }

// Modifier factories. A default bit set in a mask means the library's default for that argument
// (bit n is the nth argument after the modifier, as in the library's own call).

object Clickables {
    /**
     * Bit 1 forces enabled to true, bit 2 drops the label and bit 4 drops the role. For example,
     * defaults 5 with enabled false gives an enabled click that keeps its label and has no role.
     */
    @JvmStatic fun clickable(m: Clip, enabled: Boolean, label: String?, role: Any?, onClick: () -> Any?, defaults: Int) =
        EmptyModifier(m.real.clickable(defaults and 1 != 0 || enabled, if (defaults and 2 != 0) null else label,
            if (defaults and 4 != 0) null else role(role), onClick = unit(onClick)))

    /**
     * Because source and indication come first, the bits shift: 4 forces enabled, 8 drops the
     * label and 16 drops the role. A source or indication of the wrong type throws
     * ClassCastException on the cast.
     */
    @JvmStatic fun clickable(m: Clip, source: Any?, indication: Any?, enabled: Boolean, label: String?, role: Any?,
                             onClick: () -> Any?, defaults: Int) =
        EmptyModifier(m.real.clickable(source as MutableInteractionSource?, indication as Indication?,
            defaults and 4 != 0 || enabled, if (defaults and 8 != 0) null else label,
            if (defaults and 16 != 0) null else role(role), unit(onClick)))

    /** The same without a role (the default mask keeps its bits). */
    @JvmStatic fun clickable(m: Clip, source: Any?, indication: Any?, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int) =
        clickable(m, source, indication, enabled, label, null, onClick, defaults or 16)
}

/**
 * qs3.c sets bit 8, so its label is always null; qs3.d passes every argument straight to
 * Clickables.
 */
object qs3 {
    /** clickable(interactionSource, indication, enabled, role, onClick); label is left out. */
    @JvmStatic fun c(m: Clip, source: Any?, indication: Any?, enabled: Boolean, role: Any?, onClick: () -> Any?, defaults: Int) =
        Clickables.clickable(m, source, indication, enabled, null, role, onClick, defaults or 8)

    @JvmStatic fun d(m: Clip, enabled: Boolean, label: String?, role: Any?, onClick: () -> Any?, defaults: Int) =
        Clickables.clickable(m, enabled, label, role, onClick, defaults)
}

object Paddings {
    /**
     * horizontal pads the start and end, and vertical pads the top and bottom, both in dp.
     */
    @JvmStatic fun symmetric(m: Clip, horizontal: Float, vertical: Float) =
        EmptyModifier(m.real.padding(horizontal.dp, vertical.dp))

    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical; for example, padding(m, 16f, 8f, 2) gives
     * 16.dp at the sides and no vertical padding.
     */
    @JvmStatic fun padding(m: Clip, horizontal: Float, vertical: Float, defaults: Int) =
        symmetric(m, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /**
     * symmetricDefault, symmetricPaddingDefaults and withDefaults forward to padding, and
     * symmetricPadding forwards to symmetric.
     */
    @JvmStatic fun symmetricDefault(m: Clip, horizontal: Float, vertical: Float, defaults: Int) = padding(m, horizontal, vertical, defaults)

    @JvmStatic fun symmetricPadding(m: Clip, horizontal: Float, vertical: Float) = symmetric(m, horizontal, vertical)

    @JvmStatic fun symmetricPaddingDefaults(m: Clip, horizontal: Float, vertical: Float, defaults: Int) = padding(m, horizontal, vertical, defaults)

    @JvmStatic fun withDefaults(m: Clip, horizontal: Float, vertical: Float, defaults: Int) = padding(m, horizontal, vertical, defaults)

    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom; for example, defaults 10 keeps only
     * start and end.
     */
    @JvmStatic fun sides(m: Clip, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        EmptyModifier(m.real.padding(side(start, defaults, 1), side(top, defaults, 2), side(end, defaults, 4), side(bottom, defaults, 8)))

    @JvmStatic fun paddingEdges(m: Clip, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        sides(m, start, top, end, bottom, defaults)

    /**
     * Uses the same four bits as sides, but returns PaddingValues wrapped as wa6 rather than a
     * modifier.
     */
    @JvmStatic fun values(start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = wa6(
        androidx.compose.foundation.layout.PaddingValues(side(start, defaults, 1), side(top, defaults, 2), side(end, defaults, 4), side(bottom, defaults, 8)))

    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = values(start, top, end, bottom, defaults)

    /**
     * A set bit gives 0 dp, the library's default for an omitted side; otherwise value is taken as
     * dp.
     */
    private fun side(value: Float, defaults: Int, bit: Int) = (if (defaults and bit != 0) 0f else value).dp
}

// PaddingValues as the code names them; every value is a wa6.
open class PaddingValues(@JvmField val real: androidx.compose.foundation.layout.PaddingValues)
open class ContentPadding(real: androidx.compose.foundation.layout.PaddingValues) : PaddingValues(real)
class wa6(real: androidx.compose.foundation.layout.PaddingValues) : ContentPadding(real)

object Backgrounds {
    /**
     * The Long is reinterpreted through toULong as a packed Compose Color value, so it must
     * already be in that form, as Color.value holds it.
     */
    @JvmStatic fun background(m: Clip, color: Long, shape: Shape) = EmptyModifier(m.real.background(Color(color.toULong()), shape.real))

    @JvmStatic fun fill(m: Clip, color: Long, shape: Shape) = background(m, color, shape)

    /**
     * Paints brush behind the content in the library's default rectangle shape.
     */
    @JvmStatic fun gradientBackground(m: Clip, brush: Brush) = EmptyModifier(m.real.background(brush))
}

object Semantics {
    /**
     * properties receives the SemanticsPropertyReceiver as an explicit argument; merge true folds
     * descendants' semantics into this node.
     */
    @JvmStatic fun semantics(m: Clip, merge: Boolean, properties: (SemanticsPropertyReceiver) -> Any?) =
        EmptyModifier(m.real.semantics(merge) { properties(this) })

    @JvmStatic fun describe(m: Clip, merge: Boolean, properties: (SemanticsPropertyReceiver) -> Any?) = semantics(m, merge, properties)

    /**
     * traversalSemantics never merges descendants, while describe passes merge through as given.
     */
    @JvmStatic fun traversalSemantics(m: Clip, properties: (SemanticsPropertyReceiver) -> Any?) = semantics(m, false, properties)

    /**
     * Replaces all descendants' semantics with only what properties sets.
     */
    @JvmStatic fun clearAndSet(m: Clip, properties: (SemanticsPropertyReceiver) -> Any?) =
        EmptyModifier(m.real.clearAndSetSemantics { properties(this) })
}

object TestTags {
    /**
     * Tags the node so UI tests can find it; tag and fv.a build the same modifier.
     */
    @JvmStatic fun testTag(m: Clip, tag: String) = EmptyModifier(m.real.testTag(tag))

    @JvmStatic fun tag(m: Clip, tag: String) = testTag(m, tag)
}

object fv {
    @JvmStatic fun a(m: Clip, tag: String) = TestTags.testTag(m, tag)
}

object GraphicsLayers {
    /**
     * block gets the layer scope as its argument, and its result is discarded.
     */
    @JvmStatic fun layer(m: Clip, block: (GraphicsLayerScope) -> Any?) = EmptyModifier(m.real.graphicsLayer { block(this) })

    @JvmStatic fun apply(m: Clip, block: (GraphicsLayerScope) -> Any?) = layer(m, block)
}

object Sizing {
    /**
     * These are built on the empty Modifier, so they start a chain; FILL_WIDTH is the very same
     * object as FILL_MAX_WIDTH.
     */
    @JvmField val FILL_MAX_WIDTH = EmptyModifier(RealModifier.fillMaxWidth())
    @JvmField val FILL_WIDTH = FILL_MAX_WIDTH
    @JvmField val FILL_MAX_SIZE = EmptyModifier(RealModifier.fillMaxSize())

    @JvmStatic fun fillMaxWidth(m: Clip) = EmptyModifier(m.real.fillMaxWidth())

    @JvmStatic fun fillMaxSize(m: Clip) = EmptyModifier(m.real.fillMaxSize())

    @JvmStatic fun width(m: Clip, width: Float) = EmptyModifier(m.real.width(width.dp))

    @JvmStatic fun height(m: Clip, height: Float) = EmptyModifier(m.real.height(height.dp))

    @JvmStatic fun size(m: Clip, size: Float) = EmptyModifier(m.real.size(size.dp))

    /**
     * Sets width and height separately in dp; for example, (48f, 24f) gives a 48 by 24 dp size.
     */
    @JvmStatic fun dimensions(m: Clip, width: Float, height: Float) = EmptyModifier(m.real.size(width.dp, height.dp))
}

object kv8 {
    /**
     * kv8 re-exports Sizing's fields. Its g and i both call Sizing.size, so they build equal
     * modifiers.
     */
    @JvmField val a = Sizing.FILL_MAX_WIDTH
    @JvmField val c = Sizing.FILL_MAX_SIZE

    @JvmStatic fun e(m: Clip, height: Float) = Sizing.height(m, height)

    @JvmStatic fun g(m: Clip, size: Float) = Sizing.size(m, size)

    @JvmStatic fun i(m: Clip, size: Float) = Sizing.size(m, size)
}

object ModifierFactory {
    /**
     * Read when ModifierFactory is initialized, so base holds the same object as un5.a.
     */
    @JvmField val base = un5.a
    @JvmField val FILL_MAX_WIDTH = Sizing.FILL_MAX_WIDTH

    @JvmStatic fun height(m: Clip, height: Float) = Sizing.height(m, height)

    @JvmStatic fun size(m: Clip, size: Float) = Sizing.size(m, size)

    /** The modifier of a sheet drawn in a theme colour role: the sheet draws its container itself. */
    @JvmStatic fun create(m: Clip, color: ColorFunction) = m
}

/** The key a pointer-input modifier is given where the code passes none. */
class PointerKey private constructor() {
    companion object {
        /**
         * The constructor is private, so NONE is the only PointerKey that exists.
         */
        @JvmField val NONE = PointerKey()
    }
}

object PointerInputs {
    /**
     * DEFAULT is PointerKey.NONE itself, the one shared key.
     */
    @JvmField val DEFAULT = PointerKey.NONE
}
