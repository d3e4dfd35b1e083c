package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import java.io.File;
import java.util.ArrayList;

public final class StorageDirs {
    /** The folders the legacy location (id 0) keeps recordings in. */
    public static ArrayList storageRoots(Context context) {
        ArrayList roots = new ArrayList();
        roots.add(new File(Environment.getExternalStorageDirectory(), "SmartMob/SmartRecorder"));
        return roots;
    }

    /**
     * Creates the file of a new recording in the folder: named by its start time with the ".rec"
     * extension of an unfinished recording until it is finished and renamed.
     */
    public static WavRecording recordingFor(Context context, Uri treeUri) {
        long created = System.currentTimeMillis();
        TreeDocumentHandle document = DocumentHandle.fromTreeUri(context, treeUri).createFile("application/octet-stream", created + ".rec");
        if (document == null) {
            throw new IllegalArgumentException("Recording file cannot be created");
        }
        return new WavRecording(context, document, displayName(context, document.uri), created, null);
    }

    /** The documents of a folder tree whose names end with the extension. */
    public static ArrayList listRecordingUris(Context context, Uri treeUri, String extension) {
        ArrayList uris = new ArrayList();
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        String[] columns = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(children, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(1);
                if (name != null && name.toLowerCase().endsWith(extension)) {
                    uris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
                }
            }
        }
        return uris;
    }

    public static String displayName(Context context, Uri document) {
        try (Cursor cursor = context.getContentResolver().query(document,
                new String[] {DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : document.getLastPathSegment();
        }
    }
}
