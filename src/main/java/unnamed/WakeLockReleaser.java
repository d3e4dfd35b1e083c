/*
 * Runnable that releases a held wake lock when the shared flag permits it.
 */
package unnamed;

import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WakeLockReleaser implements Runnable {
    public final WakeLockHolder holder;
    public final AtomicBoolean shouldRelease;

    public WakeLockReleaser(WakeLockHolder holder, AtomicBoolean shouldRelease) {
        this.holder = holder;
        this.shouldRelease = shouldRelease;
    }

    @Override
    public final void run() {
        WakeLockHolder holder = this.holder;
        AtomicBoolean shouldRelease = this.shouldRelease;
        // Locks on the holder so the flag check and release cannot interleave with other code that
        // also synchronizes on the holder. Nothing happens when the flag is false or the holder
        // has no lock.
        synchronized (holder) {
            if (shouldRelease.get()) {
                PowerManager.WakeLock wakeLock = holder.wakeLock;
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
        }
    }
}
