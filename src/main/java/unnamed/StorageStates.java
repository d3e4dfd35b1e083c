package unnamed;

public final class StorageStates {
    /** True while loading, else when the current location is listed and its folder can be read. */
    public static boolean isAvailable(StorageState state) {
        if (state.isLoading) {
            return true;
        }
        for (Object item : state.locations) {
            if (((LocationItem) item).entry.isCurrent) {
                return ((LocationItem) item).accessible;
            }
        }
        return false;
    }
}
