/*
 * Bridges Room's open-helper callbacks to subclass methods. Each final SupportSQLiteDatabase
 * override wraps the database in a DbConnection and forwards it to the abstract overload of the
 * same name. The version goes to Room's Delegate. The two hashes are kept in fields for
 * DatabaseBase, which passes them to the RoomOpenHelper it builds.
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's open delegate (schema version and identity hashes) with its callbacks taking a
 * DbConnection.
 */
public abstract class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public final String identityHash;
    public final String legacyHash;

    protected DatabaseOpenDelegate(int version, String identityHash, String legacyHash) {
        super(version);
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public abstract void createAllTables(DbConnection connection);

    public abstract void dropAllTables(DbConnection connection);

    public abstract void onCreate(DbConnection connection);

    public abstract void onOpen(DbConnection connection);

    public abstract void onPreMigrate(DbConnection connection);

    public abstract void onPostMigrate(DbConnection connection);

    /**
     * The returned value goes back to Room unchanged as a RoomOpenHelper.ValidationResult, so
     * SchemaValidationResult must be that type or a subtype of it.
     */
    public abstract SchemaValidationResult onValidateSchema(DbConnection connection);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Every callback makes a new DbConnection, so a subclass cannot rely on receiving the same
        // instance in two callbacks.
        createAllTables(new DbConnection(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        dropAllTables(new DbConnection(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new DbConnection(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new DbConnection(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        onPreMigrate(new DbConnection(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        onPostMigrate(new DbConnection(db));
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return onValidateSchema(new DbConnection(db));
    }
}
