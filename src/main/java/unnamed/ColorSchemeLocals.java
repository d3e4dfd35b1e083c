package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;

/**
 * The material3 colour scheme local, its value as the project's ColorScheme (the details' roles)
 * or as a Palette (the recorder screens') or AppColors (the library's), and the shapes local as a
 * ShapeHolder.
 */
public final class ColorSchemeLocals {
    public static final ProvidedLocal LOCAL_COLOR_SCHEME = new ProvidedLocal(ColorSchemeKt.getLocalColorScheme(),
            scheme -> new ColorScheme((androidx.compose.material3.ColorScheme) scheme));
    public static final LocalKey palette = new LocalKey(ColorSchemeKt.getLocalColorScheme(),
            scheme -> new Palette((androidx.compose.material3.ColorScheme) scheme));
    public static final LocalKey shapes = new LocalKey(ShapesKt.getLocalShapes(), value -> new ShapeHolder((Shapes) value));
    /** The same local, its value as the library's AppColors. */
    public static final LocalKey APP_COLORS = new LocalKey(ColorSchemeKt.getLocalColorScheme(),
            scheme -> new AppColors((androidx.compose.material3.ColorScheme) scheme));
}
