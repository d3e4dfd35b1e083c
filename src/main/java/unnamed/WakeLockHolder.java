package unnamed;

import android.os.PowerManager;

/**
 * Holds a wake lock, if one is taken; users lock on the holder.
 */
public final class WakeLockHolder {
    public PowerManager.WakeLock wakeLock;
}
