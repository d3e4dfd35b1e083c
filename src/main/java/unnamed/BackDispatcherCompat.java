/*
 * Static wrappers over the platform back-dispatch API; the Object parameters are cast to
 * OnBackInvokedDispatcher and OnBackInvokedCallback, so passing any other type throws
 * ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

public abstract class BackDispatcherCompat {

    public static OnBackInvokedDispatcher getDispatcher(Toolbar toolbar) {
        // The platform returns null here when the view is not attached to a window.
        return toolbar.findOnBackInvokedDispatcher();
    }

    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher)
                .registerOnBackInvokedCallback(1000000, ((OnBackInvokedCallback) callback));
    }

    public static void unregisterCallback(Object dispatcher, OnBackInvokedCallback callback) {
        ((OnBackInvokedDispatcher) dispatcher)
                .unregisterOnBackInvokedCallback(callback);
    }
}
