/*
 * Gives StorageActivity Hilt's activity component and view-model factory. generatedComponent
 * creates the component manager on first demand. onCreate forces the manager to exist so it can
 * take the saved-state holder from it, and onDestroy clears that holder.
 */
package com.telrodor.recorder;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's generated base of StorageActivity (@AndroidEntryPoint), written out as Hilt_PlaylistActivity
 * is: the activity component and Hilt's view-model factory. StorageActivity has no injected fields.
 */
public abstract class Hilt_StorageActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final synchronized Object generatedComponent() {
        // The method is synchronized, so concurrent first calls share one manager.
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the activity's default factory, which stays as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and come before the next line, which would fail on a null
        // componentManager.
        generatedComponent();
        savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
        // An invalid holder has no creation extras yet, so it is given the activity's default
        // ones.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not reach the assignment above.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
