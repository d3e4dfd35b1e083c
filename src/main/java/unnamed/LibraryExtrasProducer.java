package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Gives the activity's default creation extras to the player's view model, as RecordStageExtrasProducer does
 * to the recorder's.
 */
public final class LibraryExtrasProducer extends RecordStageExtrasProducer {
    public LibraryExtrasProducer(ComponentActivity activity) {
        super(activity);
    }
}
