package unnamed;

import android.net.Uri;
import kotlin.jvm.functions.Function0;

/** The default recordings folder of a RecordingLocation (null when there is none). */
public final class UriSupplier implements Function0<Uri> {
    public final RecordingLocation location;

    public UriSupplier(RecordingLocation location) {
        this.location = location;
    }

    @Override
    public Uri invoke() {
        return location.findLocationUri();
    }
}
