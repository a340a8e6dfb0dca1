/*
 * Room migration that creates the taxes_united table; the caller supplies the start and end
 * versions.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class TaxesUnitedMigration extends Migration {
   public TaxesUnitedMigration(int startVersion, int endVersion) {
      super(startVersion, endVersion);
   }

   @Override
   public final void migrate(SupportSQLiteDatabase database) {
      // IF NOT EXISTS makes this a no-op when the table is already present. details defaults to
      // '[]', and amount_upcoming is the only nullable column.
      database.execSQL("CREATE TABLE IF NOT EXISTS taxes_united (`_id` INTEGER NOT NULL, `description` TEXT NOT NULL, `amount` INTEGER NOT NULL, `amount_upcoming` INTEGER, `history` TEXT NOT NULL, `details` TEXT NOT NULL DEFAULT '[]', `document_type` TEXT NOT NULL, `document_number` TEXT NOT NULL, PRIMARY KEY(`_id`))");
   }
}
