package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/** A document inside a granted document tree. */
public final class TreeDocumentHandle extends ContentDocument {

    public TreeDocumentHandle(Context context, Uri uri) {
        super(null);
        this.context = context;
        this.uri = uri;
    }

    /** Creates a document in this folder; null when the provider refuses. */
    public TreeDocumentHandle createFile(String mimeType, String displayName) {
        try {
            Uri created = DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, displayName);
            return created == null ? null : new TreeDocumentHandle(context, created);
        } catch (Exception e) {
            return null;
        }
    }

    /** Writable when the provider reports a flag that allows writing or creating. */
    public boolean canWrite() {
        int flags = (int) queryLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS);
        return (flags & (DocumentsContract.Document.FLAG_SUPPORTS_WRITE | DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE)) != 0;
    }
}
