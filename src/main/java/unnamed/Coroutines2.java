package unnamed;

import androidx.room.RoomDatabase;

public final class Coroutines2 {
    /**
     * Runs a block on the database connection off the main thread, inside a transaction when asked
     * (Room's performBlocking).
     */
    public static Object execute(RoomDatabase database, boolean readOnly, boolean inTransaction, Transform block) {
        database.assertNotMainThread();
        DbConnection connection = new DbConnection(database.getOpenHelper().getWritableDatabase());
        if (!inTransaction) {
            return block.invoke(connection);
        }
        database.beginTransaction();
        try {
            Object result = block.invoke(connection);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
