/*
 * Room migration that adds the is_paid_by_service column to taxes. NOT NULL with DEFAULT 0 lets
 * existing rows take 0, since SQLite rejects adding a NOT NULL column without a default.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class TaxesPaidByServiceMigration extends Migration {
    @Override // unnamed.MigrationBase
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        sqlDatabase.getClass();
        sqlDatabase.execSQL("ALTER TABLE taxes ADD COLUMN is_paid_by_service INTEGER NOT NULL DEFAULT 0");
    }

    public TaxesPaidByServiceMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
