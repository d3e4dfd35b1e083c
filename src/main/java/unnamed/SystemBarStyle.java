package unnamed;

import android.graphics.Color;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * How a system bar is drawn edge to edge (androidx's SystemBarStyle.auto with transparent
 * scrims): its icons follow detectDarkMode.
 */
public final class SystemBarStyle {
    public final Function1<Resources, Boolean> detectDarkMode;
    public final int scrim = Color.TRANSPARENT;

    public SystemBarStyle(Function1<Resources, Boolean> detectDarkMode) {
        this.detectDarkMode = detectDarkMode;
    }

    public final boolean isDark(Resources resources) {
        return detectDarkMode.invoke(resources);
    }
}
