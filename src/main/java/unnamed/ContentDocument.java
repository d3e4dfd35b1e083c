/*
 * Represents one document addressed by a content Uri and answers its name, size and deletion
 * through the content resolver. context and uri are mutable fields that must be set before any of
 * these calls.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/** A single document known only by its Uri. */
public class ContentDocument extends DocumentHandle {
    public final DocumentHandle parent;
    public Context context;
    public Uri uri;

    public ContentDocument(DocumentHandle parent) {
        this.parent = parent;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** The document's display name. */
    public String getName() {
        return StorageDirs.displayName(context, uri);
    }

    @Override
    public long length() {
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_SIZE);
    }

    @Override
    public boolean delete() {
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            // Any failure, such as a missing document or a denied permission, reports false
            // instead of throwing.
            return false;
        }
    }
}
