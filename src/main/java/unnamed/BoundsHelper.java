package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Gives the activity's view-model store to its view models (by viewModels()).
 */
public class BoundsHelper implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public BoundsHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
