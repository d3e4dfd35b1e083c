/*
 * Wraps Room's builder so that calls chain. addMigrations returns this same wrapper, and build
 * produces the database once the migrations are added.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

public final class DatabaseBuilder {
    public final RoomDatabase.Builder builder;

    public DatabaseBuilder(RoomDatabase.Builder builder) {
        this.builder = builder;
    }

    public DatabaseBuilder addMigrations(Migration... migrations) {
        builder.addMigrations(migrations);
        return this;
    }

    public RoomDatabase build() {
        return builder.build();
    }
}
