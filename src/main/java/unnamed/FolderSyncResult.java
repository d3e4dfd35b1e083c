/*
 * Holds the outcome of syncing locations against their rows: new files by location, the missing
 * recordings, the location's state, whether it was scanned, and lists of recordings and relinked
 * items.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class FolderSyncResult {
    /** Location id to (key to Uri) of the files that have no row. */
    public final Map newFiles;
    public final List missingRecordings;
    public final LocationState state;
    public final boolean isScanned;
    public final List recordings;
    public final List relinked;

    public FolderSyncResult(Map newFiles, List missingRecordings, LocationState state, boolean isScanned, List recordings, List relinked) {
        this.newFiles = newFiles;
        this.missingRecordings = missingRecordings;
        this.state = state;
        this.isScanned = isScanned;
        this.recordings = recordings;
        this.relinked = relinked;
    }
}
