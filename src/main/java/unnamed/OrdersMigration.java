/*
 * A Room migration that adds two columns to the orders table.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class OrdersMigration extends Migration {

  public OrdersMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    db.getClass();
    // A NOT NULL column can only be added with a default, so existing rows get is_new_order = 0.
    db.execSQL("ALTER TABLE orders ADD COLUMN is_new_order INTEGER NOT NULL DEFAULT 0");
    // creation_date is nullable with no default, so existing rows get NULL.
    db.execSQL("ALTER TABLE orders ADD COLUMN creation_date INTEGER");
  }
}
