package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The creation extras kept for an activity's view models across configuration changes (Hilt's
 * SavedStateHandleHolder): an activity hands its current extras in after each recreation.
 */
public final class SavedStateHolder {
    public CreationExtras extras;
    public final boolean isComponentActivity;

    public SavedStateHolder(CreationExtras extras) {
        this.extras = extras;
        this.isComponentActivity = extras != null;
    }
}
