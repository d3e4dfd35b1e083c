package unnamed;

import android.database.Cursor;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;

/**
 * One prepared SQL statement with its bound values. A query runs on first use of its rows; any
 * other statement runs when stepped.
 */
public final class DbStatement {
    public final SupportSQLiteDatabase db;
    public final String sql;
    public final ArrayList<Object> args = new ArrayList<>();
    public Cursor cursor;

    public DbStatement(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public Cursor cursor() {
        if (cursor == null) {
            cursor = db.query(new SimpleSQLiteQuery(sql, args.toArray()));
        }
        return cursor;
    }

    /** Moves to the next row of a query; runs any other statement and returns false. */
    public boolean step() {
        if (sql.trim().regionMatches(true, 0, "SELECT", 0, 6)) {
            return cursor().moveToNext();
        }
        db.execSQL(sql, args.toArray());
        return false;
    }

    public String getText(int column) {
        return cursor.getString(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
