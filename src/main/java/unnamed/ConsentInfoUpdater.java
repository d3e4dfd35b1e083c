/*
 * Declares a callback setter and an update request taking Context, Executor and callback.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public interface ConsentInfoUpdater {
    void setCallback(Consumer callback);

    void requestUpdate(Context context, Executor executor, Consumer callback);
}
