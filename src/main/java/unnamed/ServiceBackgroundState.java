package unnamed;

import androidx.media3.common.util.BitmapLoader;
import androidx.media3.datasource.DataSourceBitmapLoader;

/**
 * Loads artwork bitmaps from their source on media3's background executor.
 */
public final class ServiceBackgroundState {
    public final BitmapLoader loader;

    public ServiceBackgroundState(ArtworkSourceFactory source) {
        this.loader = new DataSourceBitmapLoader(DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE.get(), source.factory);
    }
}
