/*
 * Room migration adding a nullable INTEGER organization_id column to the sts table.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class AddOrganizationIdMigration extends Migration {

    public AddOrganizationIdMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        // Dereferences the database, so a null argument fails before any SQL runs.
        sqlDatabase.getClass();
        sqlDatabase.execSQL("ALTER TABLE sts ADD COLUMN organization_id INTEGER");
    }
}
