package unnamed;

import android.window.OnBackInvokedDispatcher;

/**
 * Anything that has an OnBackInvokedDispatcher.
 */
public interface BackDispatcherHost {
    OnBackInvokedDispatcher getOnBackInvokedDispatcher();
}
