/*
 * Runnable that posts a notification through the foreground service's notification manager. It can
 * be scheduled for later, and the id and notification are fixed at construction. Posting again
 * with the same id replaces that notification.
 */
package unnamed;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifier implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public ForegroundNotifier(SystemForegroundService service, int notificationId, Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        this.service.mNotificationManager.notify(this.notificationId, this.notification);
    }
}
