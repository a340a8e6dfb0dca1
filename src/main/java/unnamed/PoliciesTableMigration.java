/*
 * Room migration that creates the policies table with its columns, its primary key and a foreign
 * key to sts.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class PoliciesTableMigration extends Migration
{
    @Override
    public final void migrate(SupportSQLiteDatabase sqlDatabase)
    {
        sqlDatabase.getClass();
        // IF NOT EXISTS makes a rerun harmless, and deleting an sts row cascades to its policies.
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS policies (_id INTEGER NOT NULL, series TEXT NOT NULL, number TEXT NOT NULL, end_date TEXT NOT NULL, status INTEGER NOT NULL, company_name TEXT NOT NULL, company_logo_url TEXT NOT NULL, images TEXT NOT NULL, sts_id INTEGER NOT NULL, PRIMARY KEY(_id),FOREIGN KEY(sts_id) REFERENCES sts(_id) ON UPDATE NO ACTION ON DELETE CASCADE )");
    }

    public PoliciesTableMigration(int startVersion, int endVersion)
    {
        super(startVersion, endVersion);
    }
}
