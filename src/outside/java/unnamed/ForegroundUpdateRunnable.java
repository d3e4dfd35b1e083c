/*
 * Runs a foreground update for one piece of work and reports the outcome through a settable
 * future. Unless the future already holds a cancellation marker, it checks the work's state in the
 * owner's state store, starts the foreground entry, builds a start intent and starts the service.
 * The future is then set to null, and any throwable raised along the way is stored in the future
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class ForegroundUpdateRunnable implements Runnable {
    public final SettableResult future;
    public final ForegroundDetails workData;
    public final Context context;
    public final ForegroundCoordinator owner;
    public final UUID workId;

    public ForegroundUpdateRunnable(ForegroundCoordinator processor, SettableResult future, UUID workId, ForegroundDetails workData, Context context) {
        this.owner = processor;
        this.future = future;
        this.workId = workId;
        this.workData = workData;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            if (!(this.future.value instanceof CancelledMarker)) {
                String idStr = this.workId.toString();
                int state = this.owner.stateStore.getState(idStr);
                // A state of 0, or a finished state, means that work may no longer run in the
                // foreground, so the update is rejected with an exception that ends up in the
                // future.
                if (state == 0 || WorkStates.isFinished(state)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                this.owner.foregroundStarter.start(idStr, this.workData);
                Intent intent = ForegroundIntents.createStartIntent(this.context, idStr, this.workData);
                this.context.startService(intent);
            }
            // Also reached after a cancellation, in which case nothing was started.
            this.future.set(null);
        } catch (Throwable t) {
            this.future.setException(t);
        }
    }
}
