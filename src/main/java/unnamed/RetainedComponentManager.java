/*
 * Gets the activity's retained component from its view model store, through
 * RetainedComponentFactory and the activity's default creation extras. This lets the component
 * outlive configuration changes.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.telrodor.recorder.RecorderActivity;

/**
 * Finds the main screen's retained component (Hilt's ActivityRetainedComponentManager): it lives
 * in a view model of the activity's store.
 */
public final class RetainedComponentManager {
    public final ComponentActivity activity;
    public final RecorderActivity hostActivity;

    /**
     * Both fields hold the same activity: one is typed as ComponentActivity for the store and
     * extras, the other as RecorderActivity for the factory.
     */
    public RetainedComponentManager(RecorderActivity activity) {
        this.activity = activity;
        this.hostActivity = activity;
    }

    public final ActivityRetainedComponentImpl component() {
        ViewModelResolver resolver = new ViewModelResolver(activity.getViewModelStore(),
                new RetainedComponentFactory(hostActivity), activity.getDefaultViewModelCreationExtras());
        // This has the form of ViewModelProvider's default key for the class, so the lookup
        // matches a view model requested through a plain get for RetainedComponentViewModel.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + RetainedComponentViewModel.class.getName();
        return ((RetainedComponentViewModel) resolver.get(ClassNameUtils.of(RetainedComponentViewModel.class), key)).component;
    }
}
