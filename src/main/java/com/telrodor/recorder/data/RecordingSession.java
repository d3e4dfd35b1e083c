/*
 * Wraps the files table in a SQLite database opened through a private SQLiteOpenHelper. open must
 * be called before the other methods, since they use the database it obtains. When that open
 * creates the file, it hands off to RecordingFiles.rescanRecordings, which calls back into
 * getAllFiles, deleteEntry and addEntry. Rows are matched by file name for rename and lookup, and
 * by _id for delete.
 */
package com.telrodor.recorder.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrodor.recorder.RecordingFiles;

import java.io.File;

/**
 * The older list of recordings: one row per file of the recordings folder (name with extension,
 * creation time and length in ms, size in bytes). A new database is filled from the folder.
 */
public class RecordingSession {
    private final Context context;
    private final Helper helper;
    private SQLiteDatabase db;

    private static class Helper extends SQLiteOpenHelper {
        /**
         * Set by onCreate, which the helper runs inside getWritableDatabase only when the database
         * file is new.
         */
        boolean created;

        Helper(Context context) {
            super(context, "files.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT NOT NULL, created INTEGER, length INTEGER, size INTEGER)");
            created = true;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public RecordingSession(Context context) {
        // Keeps the application context so the session doesn't hold on to an activity.
        this.context = context.getApplicationContext();
        helper = new Helper(this.context);
    }

    public void open() {
        db = helper.getWritableDatabase();
        // db is assigned before the rescan because the rescan writes through it; clearing the flag
        // first keeps a second open from scanning again.
        if (helper.created) {
            helper.created = false;
            RecordingFiles.rescanRecordings(this, context);
        }
    }

    public void close() {
        helper.close();
    }

    /** Newest first. */
    public Cursor getAllFiles() {
        return db.query("files", null, null, null, null, null, "created DESC");
    }

    public void addEntry(File file, long lengthMs) {
        ContentValues values = new ContentValues();
        values.put("filename", file.getName());
        // Creation time is taken from the file's last-modified time.
        values.put("created", file.lastModified());
        values.put("length", lengthMs);
        values.put("size", file.length());
        db.insert("files", null, values);
    }

    public void renameEntry(String from, String to) {
        ContentValues values = new ContentValues();
        values.put("filename", to);
        // Every row with the old name is renamed.
        db.update("files", values, "filename=?", new String[]{from});
    }

    public void deleteEntry(long id) {
        db.delete("files", "_id=?", new String[]{String.valueOf(id)});
    }

    /** -1 when no row has this name. */
    public long getFileId(String filename) {
        try (Cursor c = db.query("files", new String[]{"_id"}, "filename=?", new String[]{filename}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }
}
