package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Edge to edge from Android 11: the content also goes around a cutout on any edge.
 */
public class EdgeToEdgeApi30 extends EdgeToEdgeBase {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
