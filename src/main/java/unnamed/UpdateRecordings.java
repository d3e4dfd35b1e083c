/*
 * Given a database connection, this pushes every held recording through the DAO implementation's
 * update adapter in a single call, then returns Unit.
 */
package unnamed;

import com.telrodor.recorder.data.RecordingDao_Impl;

public final class UpdateRecordings implements Transform {
    public final RecordingDao dao;
    public final Recording[] recordings;

    public UpdateRecordings(RecordingDao dao, Recording[] recordings) {
        this.dao = dao;
        this.recordings = recordings;
    }

    /**
     * The argument must be a DbConnection and dao a RecordingDao_Impl; otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        ((RecordingDao_Impl) dao).updateAdapter.handleMultiple((DbConnection) value, recordings);
        return kotlin.Unit.INSTANCE;
    }
}
