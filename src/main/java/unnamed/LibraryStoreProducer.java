package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Gives the activity's view-model store to the player's view model, as BoundsHelper does
 * to the recorder's.
 */
public final class LibraryStoreProducer extends BoundsHelper {
    public LibraryStoreProducer(ComponentActivity activity) {
        super(activity);
    }
}
