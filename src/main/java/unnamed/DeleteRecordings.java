/*
 * A transaction block that deletes the given recordings by id. When invoked with a DbConnection,
 * it prepares, binds and steps one DELETE statement for each recording.
 */
package unnamed;

public final class DeleteRecordings implements Transform {
    public final RecordingDao dao;
    public final Recording[] recordings;

    public DeleteRecordings(RecordingDao dao, Recording[] recordings) {
        this.dao = dao;
        this.recordings = recordings;
    }

    @Override
    public Object invoke(Object value) {
        for (Recording recording : recordings) {
            DbStatement statement = ((DbConnection) value).prepare("DELETE FROM `Recording` WHERE `id` = ?");
            try {
                statement.bindLong(1, recording.id);
                statement.step();
            } finally {
                statement.close();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
