package unnamed;

import androidx.room.util.DBUtil;

public final class MigrationHelper {
    /** After a migration Room drops the FTS sync triggers it will create again. */
    public static void afterMigration(DbConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection.db);
    }
}
