package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Typography as RealTypography
import androidx.compose.ui.text.TextStyle as RealTextStyle

/** A TextUnit from its packed value (as TextUnits.sp gives it; 0 is unspecified). */
fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

// A text style as the decompiled code names it: TextStyle and the classes below it are one chain;
// every value is a TextAppearance. The copy functions take the original copy's leading arguments
// less some the decompiler dropped, and a default mask that does not fit them; they apply what is
// given by its kind: a colour, the first font size, a weight or a family.

open class TextStyle(@JvmField val real: RealTextStyle) {
    override fun equals(other: Any?) = other is TextStyle && other.real == real

    override fun hashCode() = real.hashCode()

    companion object {
        @JvmStatic fun copy(style: TextStyle, color: Long, size: Long, a: Any?, b: Any?, c: Any?, size2: Long, size3: Long, d: Any?, defaults: Int): TextAppearance {
            var s = style.real
            if (color != 0L) s = s.copy(color = Color(color.toULong()))
            listOf(size, size2, size3).firstOrNull { it != 0L }?.let { s = s.copy(fontSize = textUnit(it)) }
            for (value in listOf(a, b, c, d)) {
                if (value is FontWeight) s = s.copy(fontWeight = value)
                if (value is FontFamily) s = s.copy(fontFamily = value)
            }
            return TextAppearance(s)
        }

        @JvmStatic fun copyOf(style: TextStyle, color: Long, size: Long, a: Any?, b: Any?, c: Any?, size2: Long, size3: Long, d: Any?, defaults: Int) =
            copy(style, color, size, a, b, c, size2, size3, d, defaults)
    }
}

open class gw9(real: RealTextStyle) : TextStyle(real) {
    companion object {
        @JvmStatic fun a(style: TextStyle, color: Long, size: Long, a: Any?, b: Any?, c: Any?, size2: Long, size3: Long, d: Any?, defaults: Int) =
            TextStyle.copy(style, color, size, a, b, c, size2, size3, d, defaults)
    }
}

open class TypeStyle(real: RealTextStyle) : gw9(real)
open class TextStyleHolder(real: RealTextStyle) : TypeStyle(real)
open class TextStyleSpec(real: RealTextStyle) : TextStyleHolder(real)
class TextAppearance(real: RealTextStyle) : TextStyleSpec(real)

// The material3 typography as the decompiled code names it and its styles (by their material3
// names, the obfuscated letters in the order of Typography's constructor: h = titleMedium, ...,
// and a few names of the code's own); every value is a TypographyHolder.

open class Typography(real: RealTypography) {
    @JvmField val titleMedium = TextAppearance(real.titleMedium)
    @JvmField val bodyLarge = TextAppearance(real.bodyLarge)
    @JvmField val bodyMedium = TextAppearance(real.bodyMedium)
    @JvmField val bodySmall = TextAppearance(real.bodySmall)
    @JvmField val headerTextStyle = titleMedium
    @JvmField val smallTextStyle = bodySmall
    @JvmField val labelStyle = TextAppearance(real.labelLarge)
    @JvmField val displayStyle = TextAppearance(real.displayLarge)
    @JvmField val h = titleMedium
    @JvmField val k = bodyMedium
    @JvmField val m = labelStyle
    @JvmField val n = TextAppearance(real.labelMedium)
}

open class w8a(real: RealTypography) : Typography(real)
open class TypeScale(real: RealTypography) : w8a(real)
open class TypographyTokens(real: RealTypography) : TypeScale(real)
open class AppTypography(real: RealTypography) : TypographyTokens(real)
class TypographyHolder(real: RealTypography) : AppTypography(real)
