/*
 * A Future that also accepts a listener to run on a given executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenerFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
