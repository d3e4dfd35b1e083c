/*
 * Wraps a java.io.File as a document handle under a parent handle, and answers its Uri, length and
 * deletion from the File.
 */
package unnamed;

import android.net.Uri;
import java.io.File;

/** A plain file (the legacy storage location). */
public final class FileDocument extends DocumentHandle {
    public final DocumentHandle parent;
    public final File file;

    public FileDocument(DocumentHandle parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public long length() {
        // File.length() gives 0 for a file that does not exist.
        return file.length();
    }

    @Override
    public boolean delete() {
        return file.delete();
    }
}
