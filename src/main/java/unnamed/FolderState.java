package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A location's scan against its rows: files without a row and rows without a file. */
public final class FolderState {
    public final Map files;
    public final List missingRecordings;
    public final LocationState state;
    public final boolean isScanned;

    public FolderState(Map files, List missingRecordings, LocationState state, boolean isScanned) {
        this.files = files;
        this.missingRecordings = missingRecordings;
        this.state = state;
        this.isScanned = isScanned;
    }

    public FolderState(LocationState state) {
        this(Collections.emptyMap(), Collections.emptyList(), state, false);
    }
}
