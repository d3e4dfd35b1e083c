package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Gives the activity's default view-model factory to the player's view model, as RecordStageFactoryProducer does
 * to the recorder's.
 */
public final class LibraryFactoryProducer extends RecordStageFactoryProducer {
    public LibraryFactoryProducer(ComponentActivity activity) {
        super(activity);
    }
}
