package unnamed;

import androidx.compose.material3.ColorSchemeKt;

/** The material3 colour scheme local, its value as the project's ColorScheme (the details' roles) or AppColors (the library's). */
public final class ColorSchemeLocals {
    public static final ProvidedLocal LOCAL_COLOR_SCHEME = new ProvidedLocal(ColorSchemeKt.getLocalColorScheme(),
            scheme -> new ColorScheme((androidx.compose.material3.ColorScheme) scheme));
    /** The same local, its value as the library's AppColors. */
    public static final LocalKey APP_COLORS = new LocalKey(ColorSchemeKt.getLocalColorScheme(),
            scheme -> new AppColors((androidx.compose.material3.ColorScheme) scheme));
}
