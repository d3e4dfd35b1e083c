/*
 * Static helper that returns the back-invocation dispatcher exposed by a host.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public abstract class OnBackDispatchers {
    public static OnBackInvokedDispatcher backDispatcherOf(BackDispatcherHost host) {
        return host.getOnBackInvokedDispatcher();
    }
}
