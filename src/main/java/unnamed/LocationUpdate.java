/*
 * When invoked with a DbConnection, binds the held LocationRecord2 to a prepared UPDATE and steps
 * it once, matching the row by id.
 */
package unnamed;

/** Writes a Location row's Uri and flags. */
public final class LocationUpdate implements Transform {
    public final int count;
    public final RecordingDao dao;
    public final LocationRecord2 record;

    public LocationUpdate(int count, RecordingDao dao, LocationRecord2 record) {
        this.count = count;
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object invoke(Object value) {
        DbStatement statement = ((DbConnection) value).prepare("UPDATE `Location` SET `uri` = ?, `autoSync` = ?, `nomedia` = ? WHERE `id` = ?");
        try {
            statement.bindText(1, record.uri);
            // The flags are written as 1 or 0, since the autoSync and nomedia columns are INTEGER
            // NOT NULL.
            statement.bindLong(2, record.autoSync ? 1 : 0);
            statement.bindLong(3, record.nomedia ? 1 : 0);
            statement.bindLong(4, record.id);
            statement.step();
            return kotlin.Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
    }
}
