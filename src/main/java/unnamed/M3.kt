@file:JvmName("M3")

package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// The library composables the decompiled holders call, with plain arguments; the holders pass the
// real composer. A default bit set in a holder's mask means the library's own default.

/**
 * material3 Text with the arguments the decompiled calls keep, each at its index in material3
 * 1.4's Text (text 0, modifier 1, color 2, fontSize 4, letterSpacing 8, lineHeight 11, overflow 12,
 * softWrap 13, maxLines 14, minLines 15, style 17); a set default bit means the library's default.
 */
@Composable
fun text(text: String, modifier: Clip?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long, overflow: Int,
         softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, defaults: Int) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    Text(
        text,
        if (given(1) && modifier != null) modifier.real else Modifier,
        if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
        letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
        lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(12)) OVERFLOWS[overflow - 1] else TextOverflow.Clip,
        softWrap = !given(13) || softWrap,
        maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
        minLines = if (given(15)) minLines else 1,
        style = if (given(17)) realStyle(style) else LocalTextStyle.current,
    )
}

private val OVERFLOWS = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)

/** A text style the code holds, as the project's TextStyle or the real one. */
fun realStyle(style: Any?) = (style as? unnamed.TextStyle)?.real ?: style as TextStyle

/** material3 Icon from an ImageVector or a Painter; tint is bit 3 of the default mask. */
@Composable
fun icon(image: Any, description: String?, tint: Long, defaults: Int) {
    Icon(
        if (image is ImageVector) rememberVectorPainter(image) else image as Painter,
        description,
        tint = if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
    )
}

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?) = content as (@Composable () -> Unit)?

/**
 * material3 AlertDialog as the code calls it: (onDismissRequest, confirmButton, modifier,
 * dismissButton, title, text); the icon and the rest are left to their defaults.
 */
@Composable
fun alertDialog(onDismiss: () -> Any?, confirm: Any, modifier: Clip?, dismiss: Any?, title: Any?, text: Any?) {
    AlertDialog({ onDismiss() }, slot(confirm)!!, modifier?.real ?: Modifier, slot(dismiss), null, slot(title), slot(text))
}

/** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); bits 1 to 5 of the mask are theirs. */
@Composable
fun surface(modifier: Clip?, shape: Shape?, color: Long, contentColor: Long, tonal: Float, shadow: Float, content: Any, defaults: Int) {
    val container = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
    Surface(modifier?.real ?: Modifier, if (defaults and 2 != 0 || shape == null) RectangleShape else shape.real, container,
        if (defaults and 8 != 0) contentColorFor(container) else Color(contentColor.toULong()),
        (if (defaults and 16 != 0) 0f else tonal).dp, (if (defaults and 32 != 0) 0f else shadow).dp, content = slot(content)!!)
}

/** material3 Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, content); bits 2 to 7 of the mask are theirs. */
@Composable
fun clickableSurface(onClick: () -> Any?, modifier: Clip?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
                     tonal: Float, shadow: Float, content: Any, defaults: Int) {
    val container = if (defaults and 16 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
    Surface({ onClick() }, modifier?.real ?: Modifier, defaults and 4 != 0 || enabled,
        if (defaults and 8 != 0 || shape == null) RectangleShape else shape.real, container,
        if (defaults and 32 != 0) contentColorFor(container) else Color(contentColor.toULong()),
        (if (defaults and 64 != 0) 0f else tonal).dp, (if (defaults and 128 != 0) 0f else shadow).dp, content = slot(content)!!)
}

/** material3 CardDefaults.cardColors(containerColor, contentColor); bit 1 is contentColor's. */
@Composable
fun cardColors(container: Long, content: Long, defaults: Int): CardColors {
    val color = Color(container.toULong())
    return CardDefaults.cardColors(color, if (defaults and 2 != 0) contentColorFor(color) else Color(content.toULong()))
}
