/*
 * Adapts Room's RoomDatabase so that a subclass supplies a DatabaseOpenDelegate instead of a whole
 * open helper. createOpenHelper wraps that delegate in a RoomOpenHelper and hands it to the
 * configured SQLite factory. Auto-migrations pass through createAutoMigrations, which yields none
 * unless a subclass overrides it. onDatabaseOpened stores the opened database and starts Room's
 * invalidation tracking on it.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import android.database.Cursor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Room 2.6.1's RoomDatabase with the hooks the hand-written MyDatabase_Impl overrides: an open
 * delegate, the auto-migrations and the open callback.
 */
public abstract class DatabaseBase extends RoomDatabase {
    /**
     * The delegate built here supplies the schema version and the identity and legacy hashes that
     * the RoomOpenHelper is given on the next line.
     */
    protected abstract DatabaseOpenDelegate createOpenHelper();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        DatabaseOpenDelegate delegate = createOpenHelper();
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    public List<Object> createAutoMigrations(LinkedHashMap<?, ?> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        List<Migration> migrations = new ArrayList<>();
        // The specs are copied into a LinkedHashMap for the override. Every object it returns must
        // be a Migration, or the cast throws ClassCastException.
        for (Object migration : createAutoMigrations(new LinkedHashMap<>(specs))) {
            migrations.add((Migration) migration);
        }
        return migrations;
    }

    /** Deletes the rows of every table but Room's own (what Room generates for each database). */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // The filter skips Room's bookkeeping table, android_metadata and SQLite's internal
        // tables, so only application tables are emptied. The names are all read, and the cursor
        // closed, before any row is deleted.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('room_master_table', 'android_metadata') AND name NOT LIKE 'sqlite_%'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // All the DELETEs commit together. If one throws, endTransaction runs without the success
        // mark and every table keeps its rows.
        beginTransaction();
        try {
            for (String table : tables) {
                // Each table name is wrapped in backticks, so a name that is an SQL keyword still
                // parses.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void onDatabaseOpened(DbConnection connection) {
        mDatabase = connection.db;
        internalInitInvalidationTracker(connection.db);
    }
}
