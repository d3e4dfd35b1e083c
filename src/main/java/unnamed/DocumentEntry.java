package unnamed;

import android.net.Uri;

/** A scanned file: its name and Uri. */
public final class DocumentEntry {
    public final String name;
    public final Uri uri;

    public DocumentEntry(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }
}
