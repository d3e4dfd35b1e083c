package unnamed;

import android.util.Log;

/**
 * Stand-in for Crashlytics' custom keys builder (not served here): the keys go to the log.
 */
public final class ParamsBuilder {
    public void putString(String key, String value) {
        Log.i("ErrorReporter", "Custom key " + key + ": " + value);
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }
}
