/*
 * Room migration that creates the widgets table, keyed by url, holding a response text and a
 * timestamp. IF NOT EXISTS lets it run on a database that already has the table.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class WidgetsTableMigration extends Migration {
    @Override // unnamed.MigrationBase
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        sqlDatabase.getClass();
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS widgets (url TEXT NOT NULL, response TEXT NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY(url))");
    }

    public WidgetsTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
