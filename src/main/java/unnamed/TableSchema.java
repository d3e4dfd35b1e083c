/*
 * Wraps a Room TableInfo so that two schemas compare, hash and print exactly as their TableInfo
 * values do. A schema is built either from a TableInfo already read, as TableSchemaReader does, or
 * from expected TableColumns.
 */
package unnamed;

import androidx.room.util.TableInfo;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A table's schema, compared and printed as Room's TableInfo. */
public final class TableSchema {
    public final TableInfo info;

    public TableSchema(TableInfo info) {
        this.info = info;
    }

    public TableSchema(String name, Map<String, TableColumn> columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> infoColumns = new LinkedHashMap<>();
        // Unwraps each TableColumn into its TableInfo.Column. The LinkedHashMap keeps the caller's
        // column order.
        for (Map.Entry<String, TableColumn> entry : columns.entrySet()) {
            infoColumns.put(entry.getKey(), entry.getValue().column);
        }
        info = new TableInfo(name, infoColumns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object other) {
        // Any object that is not a TableSchema, null included, is unequal.
        return other instanceof TableSchema && info.equals(((TableSchema) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
