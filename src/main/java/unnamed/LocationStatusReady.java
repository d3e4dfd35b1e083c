package unnamed;

/** The picked folder is set up: the recordings found in it, the files that failed, any errors. */
public final class LocationStatusReady implements LocationResult {
    public final int total;
    public final int failed;
    public final boolean hadErrors;

    public LocationStatusReady(int total, int failed, boolean hadErrors) {
        this.total = total;
        this.failed = failed;
        this.hadErrors = hadErrors;
    }
}
