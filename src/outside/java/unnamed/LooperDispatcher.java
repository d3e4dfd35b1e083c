package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperDispatcher extends DispatcherBase {
    public final Handler handler;
    public boolean scheduled;
    public PendingTask callback;

    public LooperDispatcher(Looper looper) {
        // A Handler on the given looper runs posted work on that looper's thread.
        this.handler = new Handler(looper);
    }
}
