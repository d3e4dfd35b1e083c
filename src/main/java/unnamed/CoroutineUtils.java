package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.Util;

public final class CoroutineUtils {
    /** Kotlin's error(): throws IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** media3's Util.getCurrentOrMainLooper. */
    public static Looper getCurrentOrMainLooper() {
        return Util.getCurrentOrMainLooper();
    }

    /** media3's Util.postOrRun: runs at once on the handler's own thread, else posts. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
