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
import androidx.compose.ui.unit.dp

// The library composables the decompiled holders call, with plain arguments; the holders pass the
// real composer. A default bit set in a holder's mask means the library's own default.

/** material3 Text; style is bit 17 of the original (material3 1.4) signature's default mask. */
@Composable
fun text(text: String, style: Any?, defaults: Int) {
    Text(text, style = if (defaults and (1 shl 17) != 0) LocalTextStyle.current else realStyle(style))
}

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
