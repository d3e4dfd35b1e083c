package unnamed;

import java.util.List;

/** Moves legacy rows into a folder location and drops the rows they duplicate, in one transaction. */
public final class TransactionTask implements Runnable {
    public final List duplicates;
    public final RecordingDao dao;
    public final List moved;

    public TransactionTask(List duplicates, RecordingDao dao, List moved) {
        this.duplicates = duplicates;
        this.dao = dao;
        this.moved = moved;
    }

    @Override
    public void run() {
        Coroutines2.execute(dao.database, false, true, new DeleteRecordings(dao, (Recording[]) duplicates.toArray(new Recording[0])));
        Coroutines2.execute(dao.database, false, true, new UpdateRecordings(dao, (Recording[]) moved.toArray(new Recording[0])));
    }
}
