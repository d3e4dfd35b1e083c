package unnamed;

import androidx.media3.session.MediaController;

/**
 * The activity's media controller takes the session's defaults for every event.
 */
public final class ControllerListener implements MediaController.Listener {
}
