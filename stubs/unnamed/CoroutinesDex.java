package unnamed;

import android.util.Log;

/**
 * Stand-in for Crashlytics' log() (not served here): messages go to the log.
 */
public final class CoroutinesDex {
    public static void log(String message) {
        Log.i("ErrorReporter", message);
    }
}
