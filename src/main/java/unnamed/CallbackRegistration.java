/*
 * Registers a TelephonyCallback on a TelephonyManager, and the callback's events are delivered on
 * the given executor.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import java.util.concurrent.Executor;

public final class CallbackRegistration {
    public static void register(TelephonyManager manager, Executor executor, TelephonyCallback callback) {
        manager.registerTelephonyCallback(executor, callback);
    }
}
