package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** The material3 colour-scheme local, read as r41. */
public final class u41 {
    public static final d79 a = new d79(ColorSchemeKt.getLocalColorScheme(), scheme -> new r41((ColorScheme) scheme));
}
