/*
 * Reads a table's current schema from the connection's database as a TableSchema.
 */
package unnamed;

import androidx.room.util.TableInfo;

public final class TableSchemaReader {
    public static TableSchema read(DbConnection connection, String table) {
        return new TableSchema(TableInfo.read(connection.db, table));
    }
}
