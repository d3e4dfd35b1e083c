package unnamed;

/** A row of the Location table. */
public final class LocationRecord2 {
    public final String uri;
    public final int id;
    public final boolean autoSync;
    public final boolean nomedia;

    public LocationRecord2(String uri, int id, boolean autoSync, boolean nomedia) {
        this.uri = uri;
        this.id = id;
        this.autoSync = autoSync;
        this.nomedia = nomedia;
    }

    /** Kotlin's default-argument form: bit 2 leaves id at 0; autoSync and nomedia stay false. */
    public LocationRecord2(int id, int defaults, String uri) {
        this(uri, (defaults & 2) != 0 ? 0 : id, false, false);
    }
}
