package unnamed;

import android.util.Log;

import androidx.media3.session.MediaSessionService;

/**
 * PlaybackService's listener: when the system refuses to start it in the foreground (the app is in
 * the background), playback goes on without the notification, and the refusal is logged.
 */
public final class ServiceListener implements MediaSessionService.Listener {
    public final MediaSessionService service;

    public ServiceListener(MediaSessionService service) {
        this.service = service;
    }

    @Override
    public void onForegroundServiceStartNotAllowedException() {
        Log.w("SmartRecorder", "Playback could not start in the foreground; it goes on without its notification");
    }
}
