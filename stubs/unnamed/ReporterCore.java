package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for Crashlytics' core (not served here): its "common" worker runs tasks at once.
 * workers is the core itself, as no other worker is called.
 */
public final class ReporterCore {
    public final ReporterCore workers = this;
    public final ExecutorService common = MoreExecutors.newDirectExecutorService();
}
