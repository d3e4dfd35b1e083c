package unnamed;

import androidx.compose.material3.ColorSchemeKt;

/** The material3 colour scheme local, its value by the names the settings screen gives its roles. */
public final class Colors {
    public static final LocalKey localColors = new LocalKey(ColorSchemeKt.getLocalColorScheme(),
            scheme -> new ColorScheme((androidx.compose.material3.ColorScheme) scheme));
}
