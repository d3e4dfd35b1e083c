/*
 * Removes a TelephonyCallback from a TelephonyManager so it gets no further events.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

public final class CallbackUnregistration {
    public static void unregister(TelephonyManager manager, TelephonyCallback callback) {
        manager.unregisterTelephonyCallback(callback);
    }
}
