/*
 * Posts message 10 to the owner's version controller handler, but only when the feature setting is
 * on, the device runs API level 32 or higher, version info exists and is supported, and a
 * controller exists.
 */
package unnamed;

import android.os.Build;

public final class VersionCheckTask implements Runnable {
    public final VersionOwner owner;

    public VersionCheckTask(VersionOwner versionOwner) {
        this.owner = versionOwner;
    }

    @Override
    public final void run() {
        VersionOwner versionOwner = this.owner;
        if (versionOwner.settings.featureEnabled && Build.VERSION.SDK_INT >= 32) {
            VersionInfo versionInfo = versionOwner.versionInfo;
            if (versionInfo != null && versionInfo.supported) {
                VersionController versionController = versionOwner.controller;
                if (versionController != null) {
                    // sendToTarget queues the message on the handler's looper, so it is handled
                    // later on that looper and not inside run.
                    versionController.handler.obtainMessage(10, null).sendToTarget();
                }
            }
        }
    }
}
