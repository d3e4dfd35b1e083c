/*
 * Dismisses the ad slot, then opens the system application-details settings screen for this app's
 * own package. If no activity can handle that intent, it logs a warning and posts an error message
 * to the sink, and the exception does not escape. Every path returns Unit.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.telrodor.recorder.R;

import kotlin.Unit;

public final class OpenAppSettingsAction implements Supplier {
    public final AdManagerSlot slot;
    public final Context context;
    public final MessageSink messageSink;

    public OpenAppSettingsAction(AdManagerSlot slot, Context context, MessageSink messageSink) {
        this.slot = slot;
        this.context = context;
        this.messageSink = messageSink;
    }

    @Override
    public final Object invoke() {
        // Dismissal comes first, so the slot is dismissed even when the settings screen then fails
        // to open.
        this.slot.dismiss();
        Context context = this.context;
        MessageSink messageSink = this.messageSink;
        context.getClass();
        messageSink.getClass();
        try {
            // The data URI has the form package:<name>, which tells the settings screen which app
            // to show.
            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
        } catch (ActivityNotFoundException ex) {
            Log.w("SmartRecorder", "App settings are unavailable", ex);
            messageSink.post(new UserMessage(context.getString(R.string.err_battery_settings_missing), MessageLevel.Error, false, null, null, 57));
        }
        return Unit.INSTANCE;
    }
}
