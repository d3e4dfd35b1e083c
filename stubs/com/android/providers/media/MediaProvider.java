// Stand-in for Android's media provider (the MediaStore database, authority "media"), a part of
// the system that Robolectric does not hold as the app needs it: Robolectric's own fake refuses a
// delete that matches no row, which is how PlayerActivity's "Set as" begins. This one keeps the
// audio rows it is given in an in-memory SQLite table, for the volumes "internal" and "external",
// both as audio/media and as file rows: insert returns the new row's Uri, query, update and delete
// take the caller's selection. The start and the tests register it for the authority "media".
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaProvider extends ContentProvider {
    private static final List<String> VOLUMES = Arrays.asList("internal", "external");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, mime_type TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER,"
                + " is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return id(uri) != null && row.moveToFirst() ? row.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("volume", whereArgs(uri, null)[0]);
        return ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), whereArgs(uri, selectionArgs));
    }

    /** The rows of the Uri's volume, its row when it ends in an id, then the caller's selection. */
    private static String where(Uri uri, String selection) {
        String where = "volume = ?" + (id(uri) != null ? " AND _id = ?" : "");
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        args.add(uri.getPathSegments().get(0));
        if (id(uri) != null) args.add(id(uri));
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        return args.toArray(new String[0]);
    }

    /** The row id that ends the Uri, or null; a Uri of no known volume, audio or file table is refused. */
    private static String id(Uri uri) {
        List<String> path = uri.getPathSegments();
        int table = path.size() >= 3 && path.get(1).equals("audio") && path.get(2).equals("media") ? 3
                : path.size() >= 2 && path.get(1).equals("file") ? 2 : -1;
        if (table < 0 || !VOLUMES.contains(path.get(0)) || path.size() > table + 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return path.size() > table ? path.get(table) : null;
    }
}
