@file:JvmName("M3")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle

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
