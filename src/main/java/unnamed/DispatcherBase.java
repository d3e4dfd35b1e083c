package unnamed;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * The future of a media controller (media3's MediaControllerHolder) that its builder completes.
 */
public abstract class DispatcherBase extends AbstractFuture<MediaController> {
    public final boolean complete(MediaController controller) {
        return set(controller);
    }

    public final boolean fail(Throwable error) {
        return setException(error);
    }
}
