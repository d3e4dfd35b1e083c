package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telrodor.recorder.RecorderActivity;

/**
 * Injects the main screen's fields from its component once it has a context (Hilt's inject()).
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final RecorderActivity activity;

    public ActivityInjectionListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.appComponentsSetupDone) {
            activity.appComponentsSetupDone = true;
            ((ActivityComponentImpl) activity.generatedComponent()).injectRecorderActivity(activity);
        }
    }
}
