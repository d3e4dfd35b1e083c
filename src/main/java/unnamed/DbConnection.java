package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The open database as the hand-written Room code sees it (Room 2.6.1 underneath).
 */
public final class DbConnection {
    public final SupportSQLiteDatabase db;

    public DbConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(db, sql);
    }
}
