package unnamed;

import android.util.Log;

/**
 * Stand-in for FirebaseCrashlytics (not served here): non-fatal reports go to the log, and only
 * while collection is enabled, as Crashlytics sends them only then.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    public final ReporterCore core = new ReporterCore();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable thrown) {
        if (core.dataCollection.isEnabled()) {
            Log.w("ErrorReporter", "Non-fatal report", thrown);
        }
    }

    /** Crashlytics' setCrashlyticsCollectionEnabled. */
    public void setCollectionEnabled(boolean enabled) {
        core.dataCollection.setEnabled(enabled);
    }

    public void report(Throwable thrown) {
        recordException(thrown);
    }
}
