package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/**
 * Builds a media controller connected to a session's service, on the given looper.
 */
public final class ComponentFactory {
    public final ListenableFuture<MediaController> future;

    public ComponentFactory(Context context, ServiceBinder service, Bundle connectionHints, MediaController.Listener listener,
                            Looper looper, LooperDispatcher holder, ServiceEventHandler artwork) {
        MediaController.Builder builder = new MediaController.Builder(context, service.token)
                .setConnectionHints(connectionHints)
                .setListener(listener)
                .setApplicationLooper(looper);
        if (artwork != null) {
            builder.setBitmapLoader(artwork.loader);
        }
        this.future = builder.buildAsync();
    }

    /** Releases the controller of holder, or cancels it while it connects. */
    @SuppressWarnings("unchecked")
    public static void release(LooperDispatcher holder) {
        MediaController.releaseFuture((Future<? extends MediaController>) (Future<?>) holder);
    }
}
