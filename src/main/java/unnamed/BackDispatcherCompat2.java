/*
 * Casts an untyped object to the platform back-invoked dispatcher type so callers can use it
 * directly.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherCompat2 {
    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }
}
