package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Lays a window out edge to edge (androidx's enableEdgeToEdge), as the SDK level allows.
 */
public interface EdgeToEdgeImpl {
    void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
               boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustLayoutInDisplayCutoutMode(Window window);
}
