package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.Futures;

/**
 * Told when the activity's media controller is built: a session that refused it is logged.
 */
public final class ComponentBuilder implements Runnable {
    public final LooperDispatcher holder;

    public ComponentBuilder(LooperDispatcher holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.isCancelled()) {
            return;
        }
        try {
            Futures.getDone(holder);
        } catch (Exception e) {
            Log.w("SmartRecorder", "The playback session refused the controller", e);
        }
    }
}
