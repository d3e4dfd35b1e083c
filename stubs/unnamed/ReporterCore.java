package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for Crashlytics' core (not served here): its "common" worker runs tasks at once.
 * workers and dataCollection are the core itself, as nothing else of them is called.
 */
public final class ReporterCore {
    public final ReporterCore workers = this;
    /** Crashlytics' data-collection switch; collection is on until set, as Crashlytics starts without a manifest flag. */
    public final ReporterCore dataCollection = this;
    public final ExecutorService common = MoreExecutors.newDirectExecutorService();
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
