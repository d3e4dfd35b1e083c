package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Provides static methods for working with {@link Future} instances. */
public abstract class FutureHelper {

    /**
     * Returns the result of a future that is already done. If it is not done, this logs a warning
     * and returns null instead of blocking. A failed future still throws ExecutionException.
     */
    public static Object getDoneUninterruptibly(Future future) throws ExecutionException {
        if (!future.isDone()) {
            CoroutineUtils.warn(MessageFormatter.format("Future was expected to be done: %s", future));
            return null;
        }

        boolean interrupted = false;

        try {
            while (true) {
                // Interrupts are swallowed and get() is retried, since a done future returns at
                // once.
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // Restore the interrupt so callers still see it.
            if (interrupted) Thread.currentThread().interrupt();
        }
    }

    /** Returns a new, already-failed future. */
    public static SettableResultFuture immediateFailedFuture(RuntimeException exception) {
        SettableResultFuture future = new SettableResultFuture();
        future.setException(exception);
        return future;
    }

    /**
     * Creates a future which has its value set immediately upon construction.
     *
     * <p>A null value yields the shared null-result instance.
     */
    public static ImmediateValueFuture immediateNullableFuture(Object value) {
        return value == null ? ImmediateValueFuture.NULL : new ImmediateValueFuture(value);
    }
}
