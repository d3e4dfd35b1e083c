package unnamed;

import androidx.compose.material3.ColorSchemeKt;

/** The material3 colour scheme local, its value as the project's ColorScheme (the details' roles). */
public final class ColorSchemeLocals {
    public static final ProvidedLocal LOCAL_COLOR_SCHEME = new ProvidedLocal(ColorSchemeKt.getLocalColorScheme(),
            scheme -> new ColorScheme((androidx.compose.material3.ColorScheme) scheme));
}
