/*
 * Holds a notification's fields as public mutable state. build() feeds them into a
 * NotificationCompat.Builder for channelId, then adds the extra flags to the result. The small
 * icon is read from the icon field of the held notification object.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

/** A notification's parts, built with NotificationCompat. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String category;
    /**
     * Defaults to true, so the timestamp shows unless a caller clears it.
     */
    public boolean showWhen = true;
    public int visibility;
    public int color;
    public PendingIntent contentIntent;
    public int foregroundServiceBehavior;
    public int flags;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets or clears Notification flags, e.g. 2 (ongoing). */
    public void setFlag(int mask, boolean on) {
        // Example: with flags 0, setFlag(2, true) gives 2, and setFlag(2, false) gives 0 again;
        // other bits stay as they were.
        flags = on ? flags | mask : flags & ~mask;
    }

    public Notification build() {
        Notification built = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setCategory(category)
                .setShowWhen(showWhen)
                .setVisibility(visibility)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setForegroundServiceBehavior(foregroundServiceBehavior)
                .build();
        // ORs rather than assigns, so flags the builder already set from the fields above are kept
        // alongside the extra ones.
        built.flags |= flags;
        return built;
    }

    /** Texts longer than 5120 characters are cut, as NotificationCompat does. */
    public static CharSequence limitLength(CharSequence text) {
        // Null passes through unchanged; a 6000-character text comes back as its first 5120
        // characters.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
