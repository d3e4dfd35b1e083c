package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.telrodor.recorder.RecorderActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Creates the retained component's view model for the main screen, from the application's
 * component, with the creation extras it is made with.
 */
public final class RetainedComponentFactory implements ViewModelProvider.Factory {
    public final RecorderActivity activity;

    public RetainedComponentFactory(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ApplicationComponentImpl application = (ApplicationComponentImpl)
                ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
        return (T) new RetainedComponentViewModel(new ActivityRetainedComponentImpl(application), new SavedStateHolder(extras));
    }
}
