/*
 * Reads all rows of the Recording table, unfiltered and in no set order, from the DbConnection
 * that invoke receives.
 */
package unnamed;

import com.telrodor.recorder.data.RecordingDao_Impl;

/** Every recording row. */
public final class QueryRecordings implements Transform {
    @Override
    public Object invoke(Object value) {
        return RecordingDao_Impl.readRecordings((DbConnection) value, "SELECT * FROM Recording", null);
    }
}
