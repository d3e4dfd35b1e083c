package unnamed;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

/**
 * Where a controller reads artwork from: any URI the app's data sources open.
 */
public final class ArtworkSourceFactory {
    public final DataSource.Factory factory;

    public ArtworkSourceFactory(Context context) {
        this.factory = new DefaultDataSource.Factory(context);
    }
}
