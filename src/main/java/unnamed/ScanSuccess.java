package unnamed;

import java.util.LinkedHashMap;

public final class ScanSuccess implements ScanResult {
    /** Scanned files keyed by file name (legacy folder) or document path. */
    public final LinkedHashMap entries;

    public ScanSuccess(LinkedHashMap entries) {
        this.entries = entries;
    }
}
