package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app theme's own text styles, for the font licence lines of the settings. */
class AppColorScheme(
    @JvmField val licenseColor: TextStyle,
    @JvmField val noticeColor: TextStyle,
    @JvmField val copyrightColor: TextStyle,
)

object ThemeLocals {
    /** Plain body styles until the app theme provides its own. */
    @JvmField
    val colorLocal = ThemeLocal(staticCompositionLocalOf {
        AppColorScheme(
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
            TextStyle(fontSize = 12.sp),
            TextStyle(fontSize = 12.sp, color = Color.Gray),
        )
    })
}
