package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

// Units and colours as the decompiled code passes them: a colour is its packed Long, a Dp its Float,
// a TextUnit its packed Long. A boxed Dp or Color (a state's value) is a uh2 or a ColorAlpha.

object TextUnits {
    @JvmStatic fun sp(value: Int) = pack(value.sp)

    /** The packed value that textUnit reads back. */
    private fun pack(unit: androidx.compose.ui.unit.TextUnit) =
        (if (unit.isSp) 0x100000000L else 0x200000000L) or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** A boxed Dp; every boxed one the states give is a uh2. */
open class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue) = value.compareTo(other.value)

    override fun equals(other: Any?) = other is DpValue && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        @JvmStatic fun of(value: Float) = uh2(value)

        @JvmStatic fun compare(a: Float, b: Float) = a.compareTo(b)
    }
}

/** A boxed Dp as the recorder control animates it. */
open class Dimension(value: Float) : DpValue(value) {
    companion object {
        @JvmStatic fun compare(a: Float, b: Float) = a.compareTo(b)
    }
}

open class AlphaValue(value: Float) : Dimension(value)

class uh2(value: Float) : AlphaValue(value) {
    @JvmField val e = value
}

object Comparisons {
    @JvmStatic fun <T : Comparable<T>> max(a: T, b: T) = maxOf(a, b)

    @JvmStatic fun <T : Comparable<T>> maxOf(a: T, b: T) = if (a >= b) a else b
}

private fun color(value: Long) = Color(value.toULong())

internal fun Color.long() = value.toLong()

/** A boxed colour; every boxed one the states give is a ColorAlpha. */
open class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is ColorValue && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        @JvmField val TRANSPARENT = Color.Transparent.long()
        @JvmField val UNSPECIFIED = Color.Unspecified.long()
        @JvmField val BLACK = Color.Black.long()

        @JvmStatic fun box(value: Long) = ColorAlpha(value)

        @JvmStatic fun colorSpaceOf(value: Long) = colorSpec(value)

        @JvmStatic fun withAlpha(alpha: Float, value: Long) = color(value).copy(alpha = alpha).long()
    }
}

class ColorAlpha(value: Long) : ColorValue(value) {
    companion object {
        @JvmField val TRANSPARENT = ColorValue.TRANSPARENT
        @JvmField val UNSPECIFIED = ColorValue.UNSPECIFIED

        @JvmStatic fun alphaOf(value: Long) = color(value).alpha

        @JvmStatic fun withAlpha(alpha: Float, value: Long) = ColorValue.withAlpha(alpha, value)

        @JvmStatic fun copy(alpha: Float, value: Long) = ColorValue.withAlpha(alpha, value)

        @JvmStatic fun scale(alpha: Float, value: Long) = ColorValue.withAlpha(alpha, value)

        @JvmStatic fun toSpec(value: Long) = colorSpec(value)
    }
}

/** Colours under their obfuscated names: b is black, c(alpha, colour) a colour with that alpha. */
object g41 {
    @JvmField val b = ColorValue.BLACK

    @JvmStatic fun c(alpha: Float, value: Long) = ColorValue.withAlpha(alpha, value)
}

/** A state's value as the code casts it: a boxed Dp or Color becomes the project's box. */
internal fun boxed(value: Any?): Any? = when (value) {
    is Dp -> uh2(value.value)
    is Color -> ColorAlpha(value.long())
    else -> value
}
