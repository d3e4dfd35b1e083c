/*
 * Implements RecordingDao's reads and writes on a Room database. Each list query prepares its SQL
 * on a connection, binds at most one parameter, reads the rows into Recording or LocationRecord2
 * objects and closes the statement. Reads go through Coroutines2.execute with one pair of flags
 * and writes with the opposite pair, the writes passing InsertRecording or DeleteRecordings.
 * observeAll turns getAll into a flow that Room re-runs when the Recording table changes, and
 * getLocation reuses the location reader and keeps only the first row.
 */
package com.telrodor.recorder.data;

import androidx.room.CoroutinesRoom;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import unnamed.Coroutines2;
import unnamed.DatabaseBase;
import unnamed.DbConnection;
import unnamed.DbStatement;
import unnamed.DeleteRecordings;
import unnamed.InsertRecording;
import unnamed.LocationRecord2;
import unnamed.Recording;
import unnamed.RecordingByIdQuery;
import unnamed.RecordingDao;
import unnamed.RecordingUpdateAdapter;
import unnamed.StatementColumns;

/** RecordingDao's queries on Room 2.6.1 (written as Room would generate them). */
public final class RecordingDao_Impl extends RecordingDao {
    public final RecordingUpdateAdapter updateAdapter = new RecordingUpdateAdapter();

    public RecordingDao_Impl(DatabaseBase database) {
        super(database);
    }

    @Override
    public Recording getById(int id) {
        // A single-row lookup delegated to RecordingByIdQuery rather than to readRecordings.
        return (Recording) Coroutines2.execute(database, true, false, new RecordingByIdQuery(id));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Recording> getByLocation(int locationId) {
        return (List<Recording>) Coroutines2.execute(database, true, false,
                connection -> readRecordings((DbConnection) connection, "SELECT * FROM Recording WHERE file_location_id = ?", locationId));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<LocationRecord2> getLocations() {
        return (List<LocationRecord2>) Coroutines2.execute(database, true, false,
                connection -> readLocations((DbConnection) connection, "SELECT * FROM Location", null));
    }

    @Override
    public LocationRecord2 getLocation(int id) {
        List<LocationRecord2> found = (List<LocationRecord2>) Coroutines2.execute(database, true, false,
                connection -> readLocations((DbConnection) connection, "SELECT * FROM Location WHERE id = ?", id));
        // No match gives null rather than an exception.
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Recording> getAll() {
        return (List<Recording>) Coroutines2.execute(database, true, false,
                connection -> readRecordings((DbConnection) connection, "SELECT * FROM Recording", null));
    }

    @Override
    public Flow<List<Recording>> observeAll() {
        // Room's createFlow runs getAll once, then again each time a write invalidates the
        // Recording table, emitting each new list.
        return CoroutinesRoom.createFlow(database, false, new String[] {"Recording"}, this::getAll);
    }

    @Override
    public void insert(Recording recording) {
        Coroutines2.execute(database, false, true, new InsertRecording(this, recording));
    }

    @Override
    public void delete(Recording recording) {
        // The single recording is wrapped in an array for DeleteRecordings.
        Coroutines2.execute(database, false, true, new DeleteRecordings(this, new Recording[] {recording}));
    }

    /** Reads every row of a Recording query, with an optional single parameter. */
    public static List<Recording> readRecordings(DbConnection connection, String sql, Object parameter) {
        DbStatement statement = connection.prepare(sql);
        try {
            bind(statement, parameter);
            // Column indexes are looked up by name once per query, so SELECT * may return the
            // columns in any order.
            int title = StatementColumns.indexOf(statement, "title");
            int created = StatementColumns.indexOf(statement, "created");
            int length = StatementColumns.indexOf(statement, "length");
            int fileName = StatementColumns.indexOf(statement, "file_name");
            int fileSize = StatementColumns.indexOf(statement, "file_size");
            int locationId = StatementColumns.indexOf(statement, "file_location_id");
            int fileUri = StatementColumns.indexOf(statement, "file_uri");
            int id = StatementColumns.indexOf(statement, "id");
            int format = StatementColumns.indexOf(statement, "format");
            List<Recording> rows = new ArrayList<>();
            while (statement.step()) {
                // Arguments must follow the Recording constructor's parameter order, not the
                // lookup order above. file_uri is the only column read as nullable, and the int
                // fields are narrowed from SQLite's 64-bit integers.
                rows.add(new Recording(statement.getText(title), statement.getLong(created), statement.getLong(length),
                        statement.getText(fileName), statement.getLong(fileSize), (int) statement.getLong(locationId),
                        statement.isNull(fileUri) ? null : statement.getText(fileUri), (int) statement.getLong(id),
                        (int) statement.getLong(format)));
            }
            return rows;
        } finally {
            // The finally block closes the statement even if binding or a row read throws.
            statement.close();
        }
    }

    private static List<LocationRecord2> readLocations(DbConnection connection, String sql, Object parameter) {
        DbStatement statement = connection.prepare(sql);
        try {
            bind(statement, parameter);
            int uri = StatementColumns.indexOf(statement, "uri");
            int id = StatementColumns.indexOf(statement, "id");
            int autoSync = StatementColumns.indexOf(statement, "autoSync");
            int nomedia = StatementColumns.indexOf(statement, "nomedia");
            List<LocationRecord2> rows = new ArrayList<>();
            while (statement.step()) {
                // SQLite stores booleans as integers, so any nonzero value reads as true.
                rows.add(new LocationRecord2(statement.getText(uri), (int) statement.getLong(id),
                        statement.getLong(autoSync) != 0, statement.getLong(nomedia) != 0));
            }
            return rows;
        } finally {
            statement.close();
        }
    }

    private static void bind(DbStatement statement, Object parameter) {
        // Parameters bind to placeholder 1 only: numbers as longs and anything else non-null as
        // its toString text. Null binds nothing, which suits SQL without a placeholder.
        if (parameter instanceof Number) {
            statement.bindLong(1, ((Number) parameter).longValue());
        } else if (parameter != null) {
            statement.bindText(1, parameter.toString());
        }
    }
}
