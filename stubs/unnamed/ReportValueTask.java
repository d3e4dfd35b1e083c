package unnamed;

import android.util.Log;

/**
 * Stand-in for Crashlytics' custom-key task (not served here): the value goes to the log.
 */
public final class ReportValueTask implements Runnable {
    public final ReporterCore core;
    public final String value;

    public ReportValueTask(ReporterCore core, String value) {
        this.core = core;
        this.value = value;
    }

    @Override
    public void run() {
        Log.i("ErrorReporter", "Custom key: " + value);
    }
}
