/*
 * Room migration that adds a nullable INTEGER parent_id column to the taxes table, for the start
 * and end versions given to the constructor.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
// unnamed.AddTaxParentIdMigration
public final class AddTaxParentIdMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.getClass();
        // No default is given, so every existing row gets NULL in the new column.
        database.execSQL("ALTER TABLE taxes ADD COLUMN parent_id INTEGER");
    }

    public AddTaxParentIdMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
