package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Gives the activity's default creation extras to its view models (by viewModels()).
 */
public class RecordStageExtrasProducer implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    public RecordStageExtrasProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
