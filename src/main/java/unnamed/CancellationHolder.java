/*
 * Holds a cancellation cause and offers two shared instances with a null cause. They are created
 * only when the coroutine debug setting for recovering stack traces is off; when it is on, both
 * shared fields stay null and readers must handle null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DebugKt;

public final class CancellationHolder {
    public final Throwable cause;

    public static CancellationHolder cancelledNoStack;
    public static CancellationHolder cancelledPlain;

    public CancellationHolder(CancellationException cause) {
        this.cause = cause;
    }

    static {
        if (DebugKt.getRECOVER_STACK_TRACES()) {
            cancelledNoStack = null;
            cancelledPlain = null;
        } else {
            cancelledNoStack = new CancellationHolder(null);
            cancelledPlain = new CancellationHolder(null);
        }
    }
}
