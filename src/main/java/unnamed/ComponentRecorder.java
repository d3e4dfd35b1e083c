package unnamed;

import com.telrodor.recorder.RecorderActivity;

/**
 * The main screen's activity component (Hilt's ActivityComponentManager): built once, from the
 * retained component; savedStateHolder is the retained view model's.
 */
public final class ComponentRecorder {
    public final RecorderActivity activity;
    public final RetainedComponentManager retainedManager;
    public SavedStateHolder savedStateHolder;
    private ActivityComponentImpl component;

    public ComponentRecorder(RecorderActivity activity) {
        this.activity = activity;
        this.retainedManager = new RetainedComponentManager(activity);
    }

    public final synchronized Object generatedComponent() {
        if (component == null) {
            component = (ActivityComponentImpl) retainedManager.component().activityComponentBuilder().activity(activity).build();
        }
        return component;
    }
}
