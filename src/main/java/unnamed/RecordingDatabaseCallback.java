/*
 * Opens, creates, drops and validates a two-table recording database at schema version 5.
 * createAllTables builds the Recording and Location tables and stores an identity hash in a
 * one-row master table, and dropAllTables removes only the two entity tables. onValidateSchema
 * builds the expected column layout of each table, reads the live layout from the connection and
 * compares them. onOpen passes the connection to the owning database object, and onPostMigrate
 * runs shared post-migration work.
 */
package unnamed;

import com.telrodor.recorder.data.MyDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class RecordingDatabaseCallback extends DatabaseOpenDelegate {
    public final MyDatabase_Impl database;

    public RecordingDatabaseCallback(MyDatabase_Impl database) {
        // The first hash passed here is the same string that createAllTables writes into the
        // master table, so the two must change together with the schema.
        super(5, "8a8af2e0009ba8cb89bb447e746707bd", "916c4e776a0cea282c09c7e92a9d20cf");
        this.database = database;
    }

    @Override
    public final void createAllTables(DbConnection connection) {
        // Dereferencing the connection throws NullPointerException at once if it is null; the
        // other callbacks start with the same check.
        connection.getClass();
        // file_uri is the only nullable column, and format defaults to 0; onValidateSchema must
        // describe exactly these columns or validation fails.
        SqlExecutor.execute(
                connection,
                "CREATE TABLE IF NOT EXISTS `Recording` (`title` TEXT NOT NULL, `created`"
                        + " INTEGER NOT NULL, `length` INTEGER NOT NULL, `file_name` TEXT NOT NULL,"
                        + " `file_size` INTEGER NOT NULL, `file_location_id` INTEGER NOT NULL,"
                        + " `file_uri` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `format` INTEGER NOT NULL DEFAULT 0)");
        SqlExecutor.execute(
                connection,
                "CREATE TABLE IF NOT EXISTS `Location` (`uri` TEXT NOT NULL, `id` INTEGER PRIMARY"
                        + " KEY AUTOINCREMENT NOT NULL, `autoSync` INTEGER NOT NULL DEFAULT 0,"
                        + " `nomedia` INTEGER NOT NULL DEFAULT 0)");
        // The master table holds one row with id 42, and INSERT OR REPLACE overwrites that row on
        // a repeated create instead of adding a duplicate.
        SqlExecutor.execute(
                connection,
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash"
                        + " TEXT)");
        SqlExecutor.execute(
                connection,
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, '8a8af2e0009ba8cb89bb447e746707bd')");
    }

    @Override
    public final void dropAllTables(DbConnection connection) {
        connection.getClass();
        // The master table is left in place, so the identity row survives a drop.
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `Recording`");
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `Location`");
    }

    @Override
    public final void onCreate(DbConnection connection) {
        connection.getClass();
    }

    @Override
    public final void onOpen(DbConnection connection) {
        connection.getClass();
        this.database.onDatabaseOpened(connection);
    }

    @Override
    public final void onPreMigrate(DbConnection connection) {
        connection.getClass();
    }

    @Override
    public final void onPostMigrate(DbConnection connection) {
        connection.getClass();
        MigrationHelper.afterMigration(connection);
    }

    @Override
    public final SchemaValidationResult onValidateSchema(DbConnection connection) {
        connection.getClass();
        // Each expected column mirrors the CREATE statement: the first argument is 1 only for id,
        // the primary key; the default "0" appears only where the SQL declares DEFAULT 0; and the
        // final flag is false only for file_uri, the nullable column.
        LinkedHashMap columnsRecording = new LinkedHashMap();
        TableColumn title = new TableColumn(0, 1, "title", "TEXT", null, true);
        columnsRecording.put("title", title);
        TableColumn created = new TableColumn(0, 1, "created", "INTEGER", null, true);
        columnsRecording.put("created", created);
        TableColumn length = new TableColumn(0, 1, "length", "INTEGER", null, true);
        columnsRecording.put("length", length);
        TableColumn fileName = new TableColumn(0, 1, "file_name", "TEXT", null, true);
        columnsRecording.put("file_name", fileName);
        TableColumn fileSize = new TableColumn(0, 1, "file_size", "INTEGER", null, true);
        columnsRecording.put("file_size", fileSize);
        TableColumn fileLocationId = new TableColumn(0, 1, "file_location_id", "INTEGER", null, true);
        columnsRecording.put("file_location_id", fileLocationId);
        TableColumn fileUri = new TableColumn(0, 1, "file_uri", "TEXT", null, false);
        columnsRecording.put("file_uri", fileUri);
        TableColumn id = new TableColumn(1, 1, "id", "INTEGER", null, true);
        columnsRecording.put("id", id);
        TableColumn format = new TableColumn(0, 1, "format", "INTEGER", "0", true);
        columnsRecording.put("format", format);
        // Neither table declares foreign keys or indices, so empty sets are expected and any extra
        // foreign key or index in the live table causes a mismatch.
        LinkedHashSet foreignKeysRecording = new LinkedHashSet();
        LinkedHashSet indicesRecording = new LinkedHashSet();
        TableSchema expectedRecording = new TableSchema("Recording", columnsRecording, foreignKeysRecording, indicesRecording);
        // Recording is checked first; on a mismatch the method returns at once with the expected
        // and found layouts in the message, and Location is never read.
        TableSchema foundRecording = TableSchemaReader.read(connection, "Recording");
        if (!expectedRecording.equals(foundRecording)) {
            return new SchemaValidationResult("Recording(com.telrodor.recorder.model.Recording).\n Expected:\n" + expectedRecording + "\n Found:\n" + foundRecording, false);
        }
        LinkedHashMap columnsLocation = new LinkedHashMap();
        TableColumn uri = new TableColumn(0, 1, "uri", "TEXT", null, true);
        columnsLocation.put("uri", uri);
        TableColumn idLocation = new TableColumn(1, 1, "id", "INTEGER", null, true);
        columnsLocation.put("id", idLocation);
        TableColumn autoSync = new TableColumn(0, 1, "autoSync", "INTEGER", "0", true);
        columnsLocation.put("autoSync", autoSync);
        TableColumn nomedia = new TableColumn(0, 1, "nomedia", "INTEGER", "0", true);
        columnsLocation.put("nomedia", nomedia);
        LinkedHashSet foreignKeysLocation = new LinkedHashSet();
        LinkedHashSet indicesLocation = new LinkedHashSet();
        TableSchema expectedLocation = new TableSchema("Location", columnsLocation, foreignKeysLocation, indicesLocation);
        TableSchema foundLocation = TableSchemaReader.read(connection, "Location");
        if (!expectedLocation.equals(foundLocation)) {
            return new SchemaValidationResult("Location(com.telrodor.recorder.model.Location).\n Expected:\n" + expectedLocation + "\n Found:\n" + foundLocation, false);
        }
        // Reached only when both tables match; the success result carries no message.
        return new SchemaValidationResult(null, true);
    }
}
