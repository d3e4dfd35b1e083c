/*
 * Called with a DbConnection (for example from Coroutines2.execute), it writes one Recording row
 * and returns its row id. It prepares the INSERT, binds the nine columns, steps and closes, then
 * reads last_insert_rowid on the same connection.
 */
package unnamed;

/** Inserts a recording row (a zero id gets a new one) and returns its id. */
public final class InsertRecording implements Transform {
    public final RecordingDao dao;
    public final Recording recording;

    public InsertRecording(RecordingDao dao, Recording recording) {
        this.dao = dao;
        this.recording = recording;
    }

    @Override
    public Object invoke(Object value) {
        return insert((DbConnection) value, recording);
    }

    static long insert(DbConnection connection, Recording recording) {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. An id of 42 is
        // stored as 42. INSERT OR ABORT makes a conflict fail the statement.
        DbStatement statement = connection.prepare("INSERT OR ABORT INTO `Recording` (`title`,`created`,`length`,`file_name`,"
                + "`file_size`,`file_location_id`,`file_uri`,`id`,`format`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)");
        try {
            statement.bindText(1, recording.title);
            statement.bindLong(2, recording.created);
            statement.bindLong(3, recording.length);
            statement.bindText(4, recording.fileName);
            statement.bindLong(5, recording.fileSize);
            statement.bindLong(6, recording.fileLocationId);
            // A null file Uri is stored as SQL NULL, since bindText takes a string.
            if (recording.fileUri == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, recording.fileUri);
            }
            statement.bindLong(8, recording.id);
            statement.bindLong(9, recording.format);
            statement.step();
        } finally {
            statement.close();
        }
        // This must run on the same connection with no insert in between, or it reports another
        // row.
        return lastInsertId(connection);
    }

    /** The row id the connection's last insert gave. */
    static long lastInsertId(DbConnection connection) {
        DbStatement lastId = connection.prepare("SELECT last_insert_rowid()");
        try {
            lastId.step();
            return lastId.getLong(0);
        } finally {
            lastId.close();
        }
    }
}
