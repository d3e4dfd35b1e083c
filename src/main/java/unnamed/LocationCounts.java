package unnamed;

/** The outcome of importing a folder: the recordings stored and the files that failed. */
public final class LocationCounts {
    public final int processed;
    public final int failed;

    public LocationCounts(int processed, int failed) {
        this.processed = processed;
        this.failed = failed;
    }
}
