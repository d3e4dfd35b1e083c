/*
 * Finds or creates the Location row for record.uri on the given connection. A SELECT by uri
 * returns the id of the first matching row. Only when no row matches is a new row inserted with
 * the record's uri and flags, and the new row's id is returned.
 */
package unnamed;

/** Gives the id of the Location row with the record's Uri, inserting the row when there is none. */
public final class RecordLookup implements Transform {
    public final RecordingDao dao;
    public final LocationRecord2 record;

    public RecordLookup(RecordingDao dao, LocationRecord2 record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object invoke(Object value) {
        DbConnection connection = (DbConnection) value;
        DbStatement found = connection.prepare("SELECT id FROM Location WHERE uri = ?");
        try {
            found.bindText(1, record.uri);
            // A false step means no row matched, so control falls through to the insert. The
            // finally block closes the statement on both paths.
            if (found.step()) {
                return found.getLong(0);
            }
        } finally {
            found.close();
        }
        DbStatement insert = connection.prepare("INSERT INTO `Location` (`uri`,`autoSync`,`nomedia`) VALUES (?,?,?)");
        try {
            insert.bindText(1, record.uri);
            insert.bindLong(2, record.autoSync ? 1 : 0);
            insert.bindLong(3, record.nomedia ? 1 : 0);
            insert.step();
            return InsertRecording.lastInsertId(connection);
        } finally {
            insert.close();
        }
    }
}
