/*
 * Connects a media controller's asynchronous build to the holder that waits for it. run registers
 * two listeners. One is on the build future and runs through the holder's handler, so the
 * controller reaches the holder on that looper. The other is on the holder, so cancelling the
 * holder releases the controller or cancels its build.
 */
package unnamed;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Hands the built controller to its holder on the holder's looper; a holder that is cancelled
 * first releases it.
 */
public final class ComponentTracker implements Runnable {
    public final LooperDispatcher holder;
    public final ComponentFactory factory;

    public ComponentTracker(LooperDispatcher holder, ComponentFactory factory) {
        this.holder = holder;
        this.factory = factory;
    }

    @Override
    public void run() {
        factory.future.addListener(() -> {
            try {
                MediaController controller = Futures.getDone(factory.future);
                holder.callback = controller;
                holder.scheduled = true;
                holder.complete(controller);
            } catch (Exception e) {
                // The cause is unwrapped because getDone wraps a failed build in an
                // ExecutionException; without a cause the exception itself is passed.
                holder.fail(e.getCause() != null ? e.getCause() : e);
            }
        }, holder.handler::post);
        holder.addListener(() -> {
            if (holder.isCancelled()) {
                MediaController.releaseFuture(factory.future);
            }
        }, MoreExecutors.directExecutor());
    }
}
