package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** The material3 colour-scheme local (internal to it, so it is read here from Java), as a ColorPalette. */
public final class LocalColors {
    public static final LocalKey CURRENT = new LocalKey(ColorSchemeKt.getLocalColorScheme(), scheme -> new ColorPalette((ColorScheme) scheme));
}
