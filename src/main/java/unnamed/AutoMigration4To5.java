package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Schema 4 to 5: the Recording table gains its format column (default 0). */
public final class AutoMigration4To5 extends Migration {
    public AutoMigration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `Recording` ADD COLUMN `format` INTEGER NOT NULL DEFAULT 0");
    }
}
