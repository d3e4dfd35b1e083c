/*
 * Runnable wrapper that runs its delegate and logs, rather than rethrows, any Exception it throws.
 */
package unnamed;

import android.util.Log;

public final class LoggingRunnable implements Runnable {
    public final Runnable delegate;

    public LoggingRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.delegate.run();
        } catch (Exception e) {
            Log.e("Executor", "Background execution failure.", e);
        }
    }
}
