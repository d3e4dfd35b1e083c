/*
 * Collects a saved-state handle for Hilt, then build creates a ViewModelComponentImpl from the
 * singleton component and that handle. Call savedStateHandle before build, or the component
 * receives a null handle.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/** Builds a view-model component (Dagger's generated ViewModelCBuilder) for each view model. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ApplicationComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilder(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Returns this so the calls chain; a later call replaces the handle set earlier.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /**
     * Each call makes a new component, so components built one after another share the singletons
     * but not the view-model maps.
     */
    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(singletonComponent, savedStateHandle);
    }
}
