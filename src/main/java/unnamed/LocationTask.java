package unnamed;

import java.util.List;

/** The result of an import: how many files failed and the rows parsed. */
public final class LocationTask {
    public final int count;
    public final List recordings;

    public LocationTask(int count, List recordings) {
        this.count = count;
        this.recordings = recordings;
    }
}
