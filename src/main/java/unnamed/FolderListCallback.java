/*
 * For each recording the task holds, it starts an insert through Coroutines2.execute on the DAO's
 * database and raises the shared collector by one.
 */
package unnamed;

import com.telrodor.recorder.data.MyDatabase;
import kotlin.jvm.internal.Ref;

/** Stores the recordings an import parsed and counts them into the collector. */
public final class FolderListCallback implements Runnable {
    public final Ref.IntRef collector;
    public final PreferencesHelper storage;
    public final LocationTask task;

    public FolderListCallback(Ref.IntRef collector, PreferencesHelper storage, LocationTask task) {
        this.collector = collector;
        this.storage = storage;
        this.task = task;
    }

    @Override
    public void run() {
        RecordingDao dao = MyDatabase.INSTANCE.recordingDao();
        // An item that is not a Recording throws ClassCastException before it is counted.
        for (Object recording : task.recordings) {
            Coroutines2.execute(dao.database, false, false, new InsertRecording(dao, (Recording) recording));
            // The count goes up once execute returns for that item, whatever row id the insert
            // gave.
            collector.element++;
        }
    }
}
