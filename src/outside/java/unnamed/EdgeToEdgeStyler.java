/*
 * Puts a window into edge-to-edge mode. Content is laid out behind the system bars, both bars
 * become transparent with contrast enforcement off, and an SDK-specific controller sets each bar's
 * light appearance.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeStyler extends EdgeToEdgeBase {
    @Override
    public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        // Every argument must be non-null; getClass throws before the window is touched.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();

        window.getClass();

        view.getClass();

        WindowSetup.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0x00000000);

        window.setNavigationBarColor(0);

        window.setStatusBarContrastEnforced(false);

        window.setNavigationBarContrastEnforced(false);

        InsetsController insetsHelper = new InsetsController(view);

        WindowStyleController controller;
        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= 35) {
            controller = new Controller35(window, insetsHelper);
        } else if (sdkVersion >= 30) {
            controller = new Controller30(window, insetsHelper);
        } else {
            controller = new ControllerBase(window, insetsHelper);
        }

        // The flags are inverted: a dark flag of true turns the light appearance off.
        controller.setAppearanceLightStatusBars(!statusBarDark);
        controller.setAppearanceLightNavigationBars(!navigationBarDark);
    }
}
