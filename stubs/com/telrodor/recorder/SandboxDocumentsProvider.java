/*
 * Serves DocumentsContract's query, openFile and call requests from files under the static root,
 * which must be set before the first request; each document id is a path relative to root.
 */
package com.telrodor.recorder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

/**
 * Stand-in for the device's external-storage documents provider, which Robolectric lacks: a
 * document tree over a folder of the app's sandbox, answering what DocumentsContract asks a storage
 * provider (Robolectric's resolver cannot reach a DocumentsProvider's queries). The start and the
 * tests register it under AUTHORITY; the folder picker's answer is a tree of it.
 */
public class SandboxDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "sandbox.documents";
    public static File root;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {Document.COLUMN_DOCUMENT_ID,
                Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE});
        String id = DocumentsContract.getDocumentId(uri);
        List<String> path = uri.getPathSegments();
        if ("children".equals(path.get(path.size() - 1))) {
            for (String name : new File(root, id).list()) {
                row(cursor, id + "/" + name);
            }
        } else {
            row(cursor, id);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        String id = DocumentsContract.getDocumentId(uri);
        File file = new File(root, id);
        String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
        Bundle out = new Bundle();
        if (method.equals("android:createDocument")) {
            try {
                // Creation ignores the requested MIME type and any clash of names: it always makes
                // a plain file named as asked and returns that name, where Android's storage
                // provider makes a folder for the directory type and picks a unique name.
                new File(file, name).createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, id + "/" + name));
        } else if (method.equals("android:renameDocument")) {
            // As Android's storage provider: a name another file has becomes "name (1).ext", so both are kept.
            File renamed = new File(file.getParentFile(), name);
            int dot = name.lastIndexOf('.');
            for (int n = 1; renamed.exists(); n++) {
                renamed = new File(file.getParentFile(), dot < 0 ? name + " (" + n + ")" : name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
            }
            file.renameTo(renamed);
            out.putParcelable(DocumentsContract.EXTRA_URI,
                    DocumentsContract.buildDocumentUriUsingTree(uri, id.substring(0, id.lastIndexOf('/') + 1) + renamed.getName()));
        } else if (method.equals("android:deleteDocument")) {
            file.delete();
        }
        return out;
    }

    private static void row(MatrixCursor cursor, String documentId) {
        File file = new File(root, documentId);
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : mimeType(file.getName()));
        row.add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE);
        row.add(Document.COLUMN_SIZE, file.length());
    }

    /** The MIME type a storage provider gives a file by its extension. */
    private static String mimeType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public String getType(Uri uri) {
        // Gives null, where a DocumentsProvider answers with the document's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
