package unnamed;

/** A row of the Location table as the location setup keeps it: its id and tree Uri. */
public final class LocationEntry {
    public final int id;
    public final String uri;

    public LocationEntry(int id, String uri) {
        this.id = id;
        this.uri = uri;
    }
}
