package unnamed;

import android.util.Log;

/**
 * Logs a billing request that was not made.
 */
public final class ErrorLog {

    public static void warn(String message) {
        Log.w("BillingClient", message);
    }

    public static void report(String message) {
        Log.e("SmartRecorder", message);
    }
}
