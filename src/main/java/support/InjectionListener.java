package support;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telrodor.recorder.Hilt_PlaylistActivity;

/** Hilt's generated listener: injects the activity as soon as its context is available. */
public final class InjectionListener implements OnContextAvailableListener {
    private final Hilt_PlaylistActivity activity;

    public InjectionListener(Hilt_PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
