/*
 * Overrides the cutout step of EdgeToEdgeStyler to set the window's layoutInDisplayCutoutMode to
 * 3.
 */
package unnamed;

import android.view.Window;

public class CutoutModeApplier extends EdgeToEdgeStyler {
    @Override
    public void applyDisplayCutoutMode(Window window) {
        window.getClass();
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
