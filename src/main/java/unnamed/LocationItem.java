package unnamed;

/** A location as the storage page lists it: the entry and whether its folder can be read now. */
public final class LocationItem {
    public final LocationEntry2 entry;
    public final boolean accessible;
    public final LocationState state;

    public LocationItem(LocationEntry2 entry, boolean accessible, LocationState state) {
        this.entry = entry;
        this.accessible = accessible;
        this.state = state;
    }
}
