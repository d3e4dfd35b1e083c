package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Keeps an activity's retained component and its saved-state holder over configuration changes
 * (Hilt's ActivityRetainedComponentViewModel); they end when the activity finishes.
 */
public final class RetainedComponentViewModel extends ViewModel {
    public final ActivityRetainedComponentImpl component;
    public final SavedStateHolder savedStateHolder;

    public RetainedComponentViewModel(ActivityRetainedComponentImpl component, SavedStateHolder savedStateHolder) {
        this.component = component;
        this.savedStateHolder = savedStateHolder;
    }

    @Override
    protected void onCleared() {
        component.lifecycle.dispatchOnCleared();
    }
}
