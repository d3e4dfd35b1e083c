/*
 * Gives Hilt's view-model factory a map from each view-model class to a Provider that builds that
 * model. The map is built anew on every getHiltViewModelMap call. Dependencies come from the
 * singleton component's providers, and the saved-state handle given at construction goes to the
 * storage-recovery model. No assisted factories are offered.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.media3.exoplayer.ExoPlayer;

import com.telrodor.recorder.PlaybackServiceHandler;
import com.telrodor.recorder.PlaylistViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import files.Storage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component (Dagger's generated ViewModelC, written by hand): the providers of the
 * view models Hilt creates, from the singletons and the view model's saved state.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final ApplicationComponentImpl singletonComponent;
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(ApplicationComponentImpl singletonComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Some dependencies are fetched once here and captured by several providers, so those
        // models share the instances got on this call; other lambdas call their provider again at
        // creation time.
        Context context = singletonComponent.contextModule.context;
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        PreferencesHelper helper = (PreferencesHelper) singletonComponent.preferencesHelperProvider.get();
        RecordingDao dao = (RecordingDao) singletonComponent.recordingDaoProvider.get();
        RecordingLocation location = (RecordingLocation) singletonComponent.recordingLocationProvider.get();
        MessageSink messages = (MessageSink) singletonComponent.messageSinkProvider.get();
        // PlaylistViewModel gets a new Storage and a new PlaybackServiceHandler each time its
        // provider runs, and takes its DAO from the database directly rather than from
        // recordingDaoProvider.
        map.put(PlaylistViewModel.class, () -> new PlaylistViewModel(context,
                singletonComponent.database().recordingDao(), new Storage(context), new PlaybackServiceHandler()));
        map.put(StorageViewModel.class, () -> new StorageViewModel((PreferencesHelper) singletonComponent.preferencesHelperProvider.get(),
                (RecordingLocation) singletonComponent.recordingLocationProvider.get()));
        map.put(RecorderViewModel2.class, () -> new RecorderViewModel2(context,
                (PreferencesHelper) singletonComponent.preferencesHelperProvider.get(), (MessageSink) singletonComponent.messageSinkProvider.get()));
        map.put(PreferencesViewModel.class, () -> new PreferencesViewModel(context));
        // Each creation wraps the player from playerProvider in a new RecorderPlaybackController.
        map.put(RecordViewModel.class, () -> new RecordViewModel(helper, dao, new RecorderPlaybackController((ExoPlayer) singletonComponent.playerProvider.get()),
                context, messages));
        map.put(RecordingLibraryViewModel.class, () -> new RecordingLibraryViewModel(context, dao, helper, messages));
        map.put(RecorderViewModel.class, () -> new RecorderViewModel(context, dao, helper, location));
        // OnboardingViewModel receives the location provider itself rather than a
        // RecordingLocation.
        map.put(OnboardingViewModel.class, () -> new OnboardingViewModel(context, singletonComponent.recordingLocationProvider));
        // Only this view model receives the component's SavedStateHandle.
        map.put(StorageRecoveryViewModel.class, () -> new StorageRecoveryViewModel(helper, location, dao, savedStateHandle));
        return map;
    }

    /**
     * Empty, so Hilt finds no assisted view-model factories here.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
