/*
 * Holds two weakly keyed, synchronized maps from objects to Boolean flags. notifyListeners
 * snapshots each map under that map's own lock and then works on the copies. A pending request
 * that matches stops the run first; otherwise every matching listener is failed with an
 * ApiException built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerNotifier {
    public final Map pendingRequests = Collections.synchronizedMap(new WeakHashMap());
    public final Map listeners = Collections.synchronizedMap(new WeakHashMap());

    public final void notifyListeners(boolean force, Status status) {
        HashMap pendingCopy;
        HashMap listenersCopy;
        // Iterating a synchronized map needs its lock held, so the map is copied under the lock
        // and the copy is walked without it. The strong HashMap copy also keeps keys from being
        // collected during the loop.
        synchronized (this.pendingRequests) {
            pendingCopy = new HashMap(this.pendingRequests);
        }
        synchronized (this.listeners) {
            listenersCopy = new HashMap(this.listeners);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingCopy.entrySet()) {
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                // The first matching pending request ends the notification.
                entry.getKey().getClass();
                IllegalStateAction.fail();
                return;
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) listenersCopy.entrySet()) {
            // An entry matches when force is true or its own flag is true.
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                ((TaskResultSource) entry.getKey()).setError(new ApiException(status));
            }
        }
    }
}
