/*
 * Inserts each held recording through the connection that invoke is given, in list order; invoke
 * itself does not touch the dao field.
 */
package unnamed;

import java.util.List;

/** Stores the recordings removeDuplicates found without a row. */
public final class RemoveRecordings implements Transform {
    public final RecordingDao dao;
    public final List recordings;

    public RemoveRecordings(RecordingDao dao, List recordings) {
        this.dao = dao;
        this.recordings = recordings;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a DbConnection and each element a Recording, or the cast throws; an
        // empty list inserts nothing.
        for (Object recording : recordings) {
            InsertRecording.insert((DbConnection) value, (Recording) recording);
        }
        return kotlin.Unit.INSTANCE;
    }
}
