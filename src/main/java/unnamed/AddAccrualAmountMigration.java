/*
 * Room migration between two caller-given schema versions that adds integer columns to fines and
 * orders and resets is_fines_loaded on every transport and dl row.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class AddAccrualAmountMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        // The DEFAULT 0 clause gives existing rows a value; SQLite refuses to add a NOT NULL
        // column without a default to a table that already has rows.
        sqlDatabase.execSQL("ALTER TABLE fines ADD COLUMN accrual_original_amount INTEGER NOT NULL DEFAULT 0");
        sqlDatabase.execSQL("ALTER TABLE orders ADD COLUMN accrual_original_amount INTEGER NOT NULL DEFAULT 0");
        sqlDatabase.execSQL("ALTER TABLE orders ADD COLUMN amount_to_pay INTEGER NOT NULL DEFAULT 0");
        sqlDatabase.execSQL("UPDATE transport SET is_fines_loaded = 0");
        sqlDatabase.execSQL("UPDATE dl SET is_fines_loaded = 0");
    }

    public AddAccrualAmountMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
