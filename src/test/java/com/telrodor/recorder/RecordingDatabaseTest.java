package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.telrodor.recorder.data.MyDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Recording;

@RunWith(RobolectricTestRunner.class)
public class RecordingDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MyDatabase database;

    @After
    public void close() {
        database.close();
        // The singleton is cleared as well, so that no later test finds a database left from here.
        MyDatabase.INSTANCE = null;
    }

    @Test
    public void opensAtSchema5WithTheCallbacksTables() throws Exception {
        database = open();
        String tables = background(() -> {
            SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            return db.getVersion() + " " + columns(db, "Recording") + " " + columns(db, "Location");
        });
        assertEquals("5 [title, created, length, file_name, file_size, file_location_id, file_uri, id, format]"
                + " [uri, id, autoSync, nomedia]", tables);
    }

    @Test
    public void migratesASchema1DatabaseToSchema5() throws Exception {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("SmartVoiceRecorder"), null);
        old.execSQL("CREATE TABLE Recording (title TEXT NOT NULL, created INTEGER NOT NULL, length INTEGER NOT NULL,"
                + " file_name TEXT NOT NULL, file_size INTEGER NOT NULL, file_location_id INTEGER NOT NULL,"
                + " file_uri TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        old.execSQL("INSERT INTO Recording (title, created, length, file_name, file_size, file_location_id)"
                + " VALUES (?, ?, ?, ?, ?, ?)", new Object[] {"Old", 1000, 3, "old.wav", 600, 0});
        // Marks the file as schema 1 so that Room runs the migrations when it opens it.
        old.setVersion(1);
        old.close();
        database = open();
        Recording recording = background(() -> database.recordingDao().getById(1));
        assertEquals("Old 0 0", recording.title + " " + recording.format + " "
                + background(() -> database.recordingDao().getLocations()).size());
    }

    private MyDatabase open() {
        return Room.databaseBuilder(context, MyDatabase.class, "SmartVoiceRecorder")
                .addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4).build();
    }

    private static List<String> columns(SupportSQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                // Column 1 of the table_info result holds the column name.
                names.add(cursor.getString(1));
            }
        }
        return names;
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    static <T> T background(Callable<T> task) throws Exception {
        // Creates a new single-thread executor on each call; get blocks until the task is done and
        // rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(task).get();
    }
}
