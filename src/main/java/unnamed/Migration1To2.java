package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Schema 1 to 2: adds the Location table as schema 5 has it (see README). */
public final class Migration1To2 extends Migration {
    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`uri` TEXT NOT NULL, `id` INTEGER PRIMARY KEY"
                + " AUTOINCREMENT NOT NULL, `autoSync` INTEGER NOT NULL DEFAULT 0, `nomedia` INTEGER NOT NULL DEFAULT 0)");
    }
}
