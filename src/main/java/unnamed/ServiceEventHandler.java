package unnamed;

import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.CacheBitmapLoader;

/**
 * The controller's artwork loader: the last bitmap loaded is kept for the same URI or data.
 */
public final class ServiceEventHandler {
    public final BitmapLoader loader;

    public ServiceEventHandler(ServiceBackgroundState state) {
        this.loader = new CacheBitmapLoader(state.loader);
    }
}
