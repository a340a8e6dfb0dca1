/*
 * Room migration from startVersion to endVersion that adds a required begin_date text column to
 * the policies table, filling existing rows with the declared default.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class AddBeginDateMigration extends Migration {
    @Override // unnamed.MigrationBase
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        sqlDatabase.getClass();
        sqlDatabase.execSQL("ALTER TABLE policies ADD COLUMN begin_date TEXT NOT NULL DEFAULT ''");
    }

    public AddBeginDateMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
