/*
 * Base for documents that are plain files or tree documents. Subclasses give the Uri and length
 * and perform deletion. fromTreeUri builds the root handle of a granted tree, and queryLong reads
 * one numeric column from a content provider.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/** A file or a storage-access-framework document (as androidx's DocumentFile). */
public abstract class DocumentHandle {
    public abstract Uri getUri();

    public abstract long length();

    public abstract boolean delete();

    /** The root document of a tree the user granted. */
    public static TreeDocumentHandle fromTreeUri(Context context, Uri treeUri) {
        // A tree Uri that already names a document keeps that document. A bare tree Uri starts at
        // the tree's root document.
        String documentId = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri) : DocumentsContract.getTreeDocumentId(treeUri);
        return new TreeDocumentHandle(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
    }

    static long queryLong(Context context, Uri uri, String column) {
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
            // A null cursor, no row, a null value or any thrown exception all give 0, so a caller
            // cannot tell a zero value from a failed read.
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }
}
