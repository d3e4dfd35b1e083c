package unnamed;

import java.util.List;

/** What StorageViewModel shows: the locations, the storage choice, and a load's progress. */
public final class StorageState {
    public final boolean isLoading;
    public final List locations;
    public final ChoiceList choices;
    public final String errorMessage;
    public final float progress;

    public StorageState(boolean isLoading, List locations, ChoiceList choices, String errorMessage, float progress) {
        this.isLoading = isLoading;
        this.locations = locations;
        this.choices = choices;
        this.errorMessage = errorMessage;
        this.progress = progress;
    }
}
