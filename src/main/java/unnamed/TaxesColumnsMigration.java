/*
 * Room migration that adds partial-payment and payment-flow columns to taxes, resets the progress
 * of every row to an empty list string, then enqueues the payment worker.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import ru.syredex.android.common.app.App;

public final class TaxesColumnsMigration extends Migration {
	public TaxesColumnsMigration(int i, int i2) {
		super(i, i2);
	}

	@Override
	public final void migrate(SupportSQLiteDatabase sqlDatabase) {
		sqlDatabase.getClass();
		// NOT NULL columns need DEFAULT 0 so existing rows get a value; payment_flow is nullable
		// and starts as NULL.
		sqlDatabase.execSQL("ALTER TABLE taxes ADD COLUMN is_partial_payment_available INTEGER NOT NULL DEFAULT 0");
		sqlDatabase.execSQL("ALTER TABLE taxes ADD COLUMN min_partial_payment_amount INTEGER NOT NULL DEFAULT 0");
		sqlDatabase.execSQL("ALTER TABLE taxes ADD COLUMN payment_flow TEXT");
		sqlDatabase.execSQL("UPDATE taxes SET progress = '[]'");
		AppComponent appComponent = App.appComponent;
		((AppComponent) App.Companion.getAppComponent()).getPaymentWorker().enqueue();
	}
}
