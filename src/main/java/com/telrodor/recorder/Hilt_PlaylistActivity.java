/*
 * Holds the playlist screen's dependency-injection setup: a listener registered in the constructor
 * runs once a context is available, inject() builds the activity component at most once, and every
 * component request goes through one lazily created ActivityComponentManager. onCreate takes that
 * manager's SavedStateHandleHolder and seeds it with the creation extras, and onDestroy clears it.
 * View models come from a factory that wraps the superclass default.
 */
package com.telrodor.recorder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import support.InjectionListener;

public abstract class Hilt_PlaylistActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder viewModelHolder;

    public Hilt_PlaylistActivity() {
        // Registered in the constructor so the listener is already in place when the base activity
        // reports its context available.
        addOnContextAvailableListener(new InjectionListener(this));
    }

    /** Builds the activity component once (Hilt's inject); PlaylistActivity has no injected fields. */
    public void inject() {
        // The flag turns repeat calls into no-ops.
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock keeps two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModelHolder = getComponentManager().getSavedStateHandleHolder();
        // the creation extras are only handed over while the holder has none yet
        if (viewModelHolder.isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModelHolder stays null if onCreate never assigned it, hence the check.
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
