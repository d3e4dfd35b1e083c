package unnamed;

import android.net.Uri;
import java.util.List;

/** The crash-report keys of a location setup: the picked Uri and its document id parts. */
public final class LocationReportDetails implements Transform {
    public final Uri uri;
    public final List idParts;
    public final RecordingLocation location;

    public LocationReportDetails(Uri uri, List idParts, RecordingLocation location) {
        this.uri = uri;
        this.idParts = idParts;
        this.location = location;
    }

    @Override
    public Object invoke(Object value) {
        ParamsBuilder keys = (ParamsBuilder) value;
        keys.putString("location_uri", uri.toString());
        keys.putString("location_id_parts", String.valueOf(idParts));
        return kotlin.Unit.INSTANCE;
    }
}
