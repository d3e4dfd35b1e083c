/*
 * Passes one SQL string straight to the connection's db.execSQL, returning nothing.
 */
package unnamed;

public final class SqlExecutor {
    public static void execute(DbConnection connection, String sql) {
        connection.db.execSQL(sql);
    }
}
