package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public interface ConsentInfoUpdater {
    void setCallback(gl1 callback);

    void requestUpdate(Context context, Executor executor, gl1 callback);
}
