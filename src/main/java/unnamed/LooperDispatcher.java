/*
 * Holds a Handler bound to the given looper, a scheduled flag and a MediaController field; the
 * constructor only creates the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaController;

public final class LooperDispatcher extends DispatcherBase {
    public final Handler handler;
    public boolean scheduled;
    public MediaController callback;

    public LooperDispatcher(Looper looper) {
        this.handler = new Handler(looper);
    }
}
