/*
 * As a frame callback, runs the callbacks queued on its FrameCallbackScheduler. As a Runnable on
 * the scheduler's handler, it only unregisters the frame callback when nothing is queued. Both
 * paths call prepareFrame first and touch the scheduled flag and the lists only under the
 * scheduler's lock.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackRunner implements Choreographer.FrameCallback, Runnable {
    public final FrameCallbackScheduler scheduler;

    public FrameCallbackRunner(FrameCallbackScheduler frameCallbackScheduler) {
        this.scheduler = frameCallbackScheduler;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Cancels any pending handler post of this runner, so run does not also execute for a
        // frame that has already fired.
        this.scheduler.handler.removeCallbacks(this);
        this.scheduler.prepareFrame();
        FrameCallbackScheduler frameCallbackScheduler = this.scheduler;
        ArrayList arrayList;
        synchronized (frameCallbackScheduler.lock) {
            if (frameCallbackScheduler.scheduled) {
                frameCallbackScheduler.scheduled = false;
                // swap the lists so new callbacks can be queued while these run
                arrayList = frameCallbackScheduler.pending;
                frameCallbackScheduler.pending = frameCallbackScheduler.spare;
                frameCallbackScheduler.spare = arrayList;
            } else {
                // If the scheduled flag is not set, nothing is run, even when callbacks are
                // pending.
                return;
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) arrayList.get(i)).doFrame(frameTimeNanos);
        }
        // Clearing leaves this list empty for its next turn as spare, which the swap depends on.
        arrayList.clear();
    }

    @Override
    public final void run() {
        this.scheduler.prepareFrame();
        FrameCallbackScheduler frameCallbackScheduler = this.scheduler;
        synchronized (frameCallbackScheduler.lock) {
            if (frameCallbackScheduler.pending.isEmpty()) {
                frameCallbackScheduler.choreographer.removeFrameCallback(this);
                frameCallbackScheduler.scheduled = false;
            }
        }
    }
}
