/*
 * Database migration that drops the taxes table and creates it again with the schema below, so
 * existing rows are not carried over. It then resets the payment worker obtained from the app
 * component provider.
 */
package unnamed;

import ru.syredex.android.common.app.App;

public final class TaxesTableMigration2 extends MigrationBase {

    @Override
    public final void migrate(SqlDatabase database) {
        // DROP TABLE without IF EXISTS fails when the table is absent, so the prior schema must
        // contain it.
        database.execSQL("DROP TABLE taxes");
        // year, payment_flow and payment_description are the only nullable columns; details
        // defaults to the text '[]', and both partial-payment columns default to 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS taxes (" +
                "_id INTEGER NOT NULL, " +
                "status TEXT NOT NULL, " +
                "ordinance_number TEXT NOT NULL, " +
                "type INTEGER NOT NULL, " +
                "type_text TEXT NOT NULL, " +
                "full_name TEXT NOT NULL, " +
                "found_by_type INTEGER NOT NULL, " +
                "inn TEXT NOT NULL, " +
                "amount INTEGER NOT NULL, " +
                "year TEXT, " +
                "is_penalties INTEGER NOT NULL, " +
                "fns_name TEXT NOT NULL, " +
                "fns_payee TEXT NOT NULL, " +
                "fns_inn TEXT NOT NULL, " +
                "fns_kpp TEXT NOT NULL, " +
                "fns_bik TEXT NOT NULL, " +
                "fns_oktmo TEXT NOT NULL, " +
                "fns_okato TEXT NOT NULL, " +
                "fns_account TEXT NOT NULL, " +
                "file_url TEXT NOT NULL, " +
                "kbk TEXT NOT NULL, " +
                "execution_status TEXT NOT NULL, " +
                "execution_completion_date TEXT NOT NULL, " +
                "progress TEXT NOT NULL, " +
                "details TEXT NOT NULL DEFAULT '[]', " +
                "is_partial_payment_available INTEGER NOT NULL DEFAULT 0, " +
                "min_partial_payment_amount INTEGER NOT NULL DEFAULT 0, " +
                "payment_flow TEXT, " +
                "payment_description TEXT, " +
                "PRIMARY KEY(_id))"
        );
        // The payment worker is reset only after the table has been rebuilt.
        AppComponent component = App.component;
        ((AppComponent) App.componentProvider.get()).getPaymentWorker().reset();
    }

    /**
     * startVersion and endVersion are handed to MigrationBase as the schema versions this step
     * moves between.
     */
    public TaxesTableMigration2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
