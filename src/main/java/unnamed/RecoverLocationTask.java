/*
 * Fills a crash-report parameter builder with the details of one location: its Uri, volume,
 * display name, and whether it is the current location. Invoke reads only the location, the
 * volume, the name and the current id; it writes four keys and returns Unit.
 */
package unnamed;

import java.util.List;

/** Adds the details of a location with a non-standard Uri to the crash report. */
public final class RecoverLocationTask implements Transform {
    public final LocationRecord2 location;
    public final String volumeName;
    public final String displayName;
    public final List recordings;
    public final int currentLocationId;
    public final PreferencesHelper helper;
    public final List legacyRecordings;

    public RecoverLocationTask(LocationRecord2 location, String volumeName, String displayName, List recordings,
                               int currentLocationId, PreferencesHelper helper, List legacyRecordings) {
        this.location = location;
        this.volumeName = volumeName;
        this.displayName = displayName;
        this.recordings = recordings;
        this.currentLocationId = currentLocationId;
        this.helper = helper;
        this.legacyRecordings = legacyRecordings;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a ParamsBuilder, or the cast throws ClassCastException.
        ParamsBuilder data = (ParamsBuilder) value;
        data.putString("location_uri", location.uri);
        data.putString("location_volume", volumeName);
        data.putString("location_name", displayName);
        // True only when the ids match; for example, a location id of 3 and a currentLocationId of
        // 3 give true, and 3 against 5 gives false.
        data.putBoolean("location_current", location.id == currentLocationId);
        return kotlin.Unit.INSTANCE;
    }
}
