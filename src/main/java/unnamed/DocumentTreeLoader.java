/*
 * Lists the documents under a tree Uri and turns the result into a scan outcome: a failure when
 * permission is missing, a checking state while the provider is still loading, or a success
 * holding a map of entries. invoke checks permission first, then runs the cursor query and walks
 * each row, keeping supported MIME types whose display name does not start with a dot. Entries are
 * keyed by the document Uri's path in a LinkedHashMap, so row order is kept and a repeated path
 * replaces the earlier value in its original position. A query that yields no cursor returns null.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.io.CloseableKt;
import kotlin.text.CharsKt;

public final class DocumentTreeLoader implements Supplier
{
    public final PermissionCheck permissionCheck;
    public final CursorQuery cursorQuery;
    public final Uri treeUri;
    
    public DocumentTreeLoader(final PermissionCheck permissionCheck, final CursorQuery cursorQuery, final Uri treeUri) {
        this.permissionCheck = permissionCheck;
        this.cursorQuery = cursorQuery;
        this.treeUri = treeUri;
    }
    
    @Override
    public final Object invoke() {
        try {
            final Uri treeUri = this.treeUri;
            final PermissionCheck permissionCheck = this.permissionCheck;
            // Permission is checked before querying, so no cursor is opened without it.
            final boolean granted = (Boolean) permissionCheck.check();
            final LocationState permissionRequired = LocationState.PERMISSION_REQUIRED;
            if (!granted) {
                return new ScanFailure(permissionRequired);
            }
            final Cursor cursor = (Cursor) this.cursorQuery.query();
            if (cursor != null) {
                Object result;
                try {
                    final LinkedHashMap map = new LinkedHashMap();
                    // getColumnIndexOrThrow fails the whole load if any of the three columns is
                    // absent, instead of returning -1.
                    final int idColumn = cursor.getColumnIndexOrThrow("document_id");
                    final int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                    final int typeColumn = cursor.getColumnIndexOrThrow("mime_type");
                    while (true) {
                        final boolean moveToNext = cursor.moveToNext();
                        final LocationState unavailable = LocationState.UNAVAILABLE;
                        if (!moveToNext) {
                            // After the last row the cursor extras decide the outcome in this
                            // order: still loading, provider error, permission lost during the
                            // scan, and otherwise success with the collected map.
                            result = cursor.getExtras().getBoolean("loading", false) ? ScanChecking.INSTANCE
                                    : cursor.getExtras().getString("error") != null ? new ScanFailure(unavailable)
                                    : !((Boolean) permissionCheck.check()).booleanValue() ? new ScanFailure(permissionRequired)
                                    : new ScanSuccess(map);
                            break;
                        }
                        // An interrupted thread ends the scan as unavailable instead of returning
                        // a partial map.
                        if (Thread.currentThread().isInterrupted()) {
                            result = new ScanFailure(unavailable);
                            break;
                        }
                        final String documentId = cursor.getString(idColumn);
                        // A null id, name or type, or an empty id or name, throws IOException,
                        // which closes the cursor and leaves invoke unwrapped.
                        if (documentId == null) {
                            throw new IOException("Missing document ID");
                        }
                        final String name = cursor.getString(nameColumn);
                        if (name == null) {
                            throw new IOException("Missing document name");
                        }
                        final String mimeType = cursor.getString(typeColumn);
                        if (mimeType == null) {
                            throw new IOException("Missing document type");
                        }
                        if (documentId.length() == 0 || name.length() == 0) {
                            throw new IOException("Empty document identity");
                        }
                        if (DocumentTypes.SUPPORTED_TYPES.contains(mimeType)) {
                            // names starting with a dot are hidden files
                            final boolean hidden = name.length() > 0 && CharsKt.equals(name.charAt(0), '.', false);
                            if (!hidden) {
                                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
                                map.put(UriPaths.pathOf(documentUri), new DocumentEntry(name, documentUri));
                            }
                        }
                    }
                }
                catch (final Throwable t) {
                    // closeFinally closes the cursor while keeping t as the primary exception, and
                    // t then propagates.
                    CloseableKt.closeFinally(cursor, t);
                    throw t;
                }
                cursor.close();
                return result;
            }
            return null;
        }
        catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }
    
    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
