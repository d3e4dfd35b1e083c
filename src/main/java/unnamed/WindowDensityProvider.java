/*
 * Reads the display density from the current window metrics of the context's WindowManager,
 * exposed through one shared instance.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

public final class WindowDensityProvider implements DensityProvider {

    public static final WindowDensityProvider INSTANCE;

    @Override
    public final float getDensity2(Context context) {

        // If the context returns no WindowManager service, this chain throws NullPointerException.
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    static {
        INSTANCE = new WindowDensityProvider();
    }
}
