package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** The material3 colour scheme local, its value as the details' AppTheme. */
public final class ThemeParamsProvider {
    public static final LocalKey local = new LocalKey(ColorSchemeKt.getLocalColorScheme(), scheme -> new AppTheme((ColorScheme) scheme));
}
