package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Gives the activity's default view-model factory to its view models (by viewModels()).
 */
public class RecordStageFactoryProducer implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public RecordStageFactoryProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
