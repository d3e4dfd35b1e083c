package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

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
 * view models Hilt creates, from the singletons.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final ApplicationComponentImpl singletonComponent;

    public ViewModelComponentImpl(ApplicationComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Context context = singletonComponent.contextModule.context;
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(PlaylistViewModel.class, () -> new PlaylistViewModel(context,
                singletonComponent.database().recordingDao(), new Storage(context), new PlaybackServiceHandler()));
        map.put(StorageViewModel.class, () -> new StorageViewModel((PreferencesHelper) singletonComponent.preferencesHelperProvider.get(),
                (RecordingLocation) singletonComponent.recordingLocationProvider.get()));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
