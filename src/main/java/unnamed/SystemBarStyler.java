/*
 * Reapplies edge-to-edge styling to the activity's window: run hands both bar styles, the window
 * and the view to EdgeToEdgeImpl.setUp, together with whether each style counts as dark.
 * SystemBarStyleView calls run on each configuration change, so the styling follows the night
 * mode.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Applies the bar styles to the activity's window, with the dark mode of its current resources.
 */
public final class SystemBarStyler implements Runnable {
    public final EdgeToEdgeImpl impl;
    public final SystemBarStyle statusBarStyle;
    public final SystemBarStyle navigationBarStyle;
    public final Activity activity;
    public final View view;

    public SystemBarStyler(EdgeToEdgeImpl impl, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle,
                           Activity activity, View view) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Dark mode is read from the view's resources on every run rather than stored, and each
        // style decides it with its own detectDarkMode.
        impl.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.isDark(view.getResources()), navigationBarStyle.isDark(view.getResources()));
    }
}
