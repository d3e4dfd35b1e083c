package unnamed;

/** The picked folder can't be written, so it was not set up. */
public final class LocationStatusPending implements LocationResult {
    public static final LocationStatusPending INSTANCE = new LocationStatusPending();
}
