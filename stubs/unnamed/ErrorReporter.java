package unnamed;

import android.util.Log;

/**
 * Stand-in for FirebaseCrashlytics (not served here): non-fatal reports go to the log.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    public final ReporterCore core = new ReporterCore();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable thrown) {
        Log.w("ErrorReporter", "Non-fatal report", thrown);
    }

    public void report(Throwable thrown) {
        recordException(thrown);
    }
}
