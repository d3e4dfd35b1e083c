/*
 * Builds the activity's injection from the application and retained components. It fills
 * RecorderActivity's fields from the application component's providers. It also gives Hilt a
 * view-model factory made from a key map and a ViewModelComponentBuilder that shares both
 * components. The key map names the view-model classes that factory may create.
 */
package unnamed;

import com.telrodor.recorder.PlaylistViewModel;
import com.telrodor.recorder.RecorderActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity component (Dagger's generated ActivityC, written by hand): it hands the activity
 * Hilt's view-model factory for the view models it knows.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint {
    /**
     * The application-wide scope; its providers supply the instances injected into
     * RecorderActivity.
     */
    public final ApplicationComponentImpl singletonComponent;
    /**
     * Handed, together with singletonComponent, to each ViewModelComponentBuilder this component
     * creates.
     */
    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityComponentImpl(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /** The view models Hilt creates (the value: whether assisted injection builds it). */
    public Map<Class<?>, Boolean> viewModelKeys() {
        // A fresh map is built on every call. All nine classes map to false, so none of them is
        // built through assisted injection.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(PlaylistViewModel.class, false);
        keys.put(StorageViewModel.class, false);
        keys.put(RecorderViewModel2.class, false);
        keys.put(PreferencesViewModel.class, false);
        keys.put(RecordViewModel.class, false);
        keys.put(RecordingLibraryViewModel.class, false);
        keys.put(RecorderViewModel.class, false);
        keys.put(StorageRecoveryViewModel.class, false);
        keys.put(OnboardingViewModel.class, false);
        return keys;
    }

    /** The main screen's injected fields (Hilt's RecorderActivity_GeneratedInjector). */
    public void injectRecorderActivity(RecorderActivity activity) {
        // Each provider's get() result is cast to the field's type, so a provider that yields
        // another type throws ClassCastException here.
        activity.miscHandler = (MessageSink) singletonComponent.messageSinkProvider.get();
        activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
        activity.consentManager = (ConsentManager) singletonComponent.consentManagerProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call makes a new key map and a new builder, both tied to this activity's two parent
        // components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(),
                new ViewModelComponentBuilder(singletonComponent, retainedComponent));
    }
}
