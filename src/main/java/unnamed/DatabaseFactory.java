/*
 * Starts a Room builder for a database class and file name, wrapped so migrations can be chained.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class DatabaseFactory {
    public static DatabaseBuilder createDatabase(Context context, Class<? extends RoomDatabase> type, String name) {
        return new DatabaseBuilder(Room.databaseBuilder(context, type, name));
    }
}
