/*
 * Room migration that moves tax rows from a separate legacy SQLite file into a taxes table in the
 * database being migrated. migrate creates the target table and opens the legacy file through
 * TaxesDbHelper. When that file has a taxes table, it calls copyTaxRow once per row. copyTaxRow
 * advances the shared cursor by one row, turns each column into a name and value pair with a
 * fallback, and inserts the result. The legacy file is deleted only after copying has finished and
 * the helper has been closed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;
import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.entities.Tax;
import androidx.room.migration.Migration;

public final class TaxesTableMigration extends Migration {
    public TaxesTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Reads the next cursor row and inserts it into the target table. It moves the cursor itself,
     * so each call uses up exactly one row. Every value is made non-null because every target
     * column is declared NOT NULL.
     */
    private static void copyTaxRow(Cursor cursor, DbWriter writer) {
        cursor.moveToNext();
        String taxIdString = MigrationUtils.getString(cursor, "_id", "");
        // The id is read as text and then parsed. For example, "42" becomes 42, while "12a" or
        // null falls back to 0.
        Long taxIdLong = taxIdString != null ? StringsKt.toLongOrNull(taxIdString) : null;
        Long id = taxIdLong != null ? taxIdLong : 0L;
        Pair taxId = new Pair<>(
                "_id",
                id);

        String statusString = MigrationUtils.getString(cursor, "status", "");
        // A missing status becomes the NOT_PAID value rather than the empty string used for other
        // text columns, so legacy rows without a status read as unpaid.
        if (statusString == null) {
            statusString = Tax.Status.NOT_PAID.getValue();
        }
        Pair status = new Pair<>(
                "status",
                statusString);

        String ordinanceNumberString = MigrationUtils.getString(cursor,
                "ordinance_number",
                "");
        // Each text column below follows the same rule: a null read is replaced with an empty
        // string to satisfy its NOT NULL constraint.
        Pair ordinanceNumber = new Pair<>(
                "ordinance_number",
                ordinanceNumberString == null ? "" : ordinanceNumberString);
        // Integer columns pass their fallback straight to getInt: type falls back to the UNDEFINED
        // value, found_by_type to BY_INN and is_penalties to 0.
        Pair type = new Pair<>(
                "type",
                MigrationUtils.getInt(cursor,
                        "type",
                        Tax.Type.UNDEFINED.getValue()));
        String typeTextString = MigrationUtils.getString(cursor,
                "type_text",
                "");
        Pair typeText = new Pair<>(
                "type_text",
                typeTextString == null ? "" : typeTextString);
        String fullNameString = MigrationUtils.getString(cursor,
                "full_name",
                "");
        Pair fullName = new Pair<>(
                "full_name",
                fullNameString == null ? "" : fullNameString);
        Pair foundByType = new Pair<>(
                "found_by_type",
                MigrationUtils.getInt(cursor,
                        "found_by_type",
                        Tax.FoundByType.BY_INN.getValue()));
        String innString = MigrationUtils.getString(cursor,
                "inn",
                "");
        Pair inn = new Pair<>(
                "inn",
                innString == null ? "" : innString);
        // amount is read directly from the cursor. An index of -1 means the legacy table has no
        // such column, and both that case and an SQL NULL give 0. A stored 1500 stays 1500.
        int amountIndex = cursor.getColumnIndex("amount");
        Long amountValue = amountIndex != -1 && !cursor.isNull(amountIndex) ? cursor.getLong(amountIndex) : 0L;
        Pair amount = new Pair<>(
                "amount",
                amountValue);
        Pair isPenalties = new Pair<>(
                "is_penalties",
                MigrationUtils.getInt(cursor,
                        "is_penalties",
                        0));
        String fnsNameString = MigrationUtils.getString(cursor,
                "fns_name",
                "");
        Pair fnsName = new Pair<>(
                "fns_name",
                fnsNameString == null ? "" : fnsNameString);
        String fnsPayeeString = MigrationUtils.getString(cursor,
                "fns_payee",
                "");
        Pair fnsPayee = new Pair<>(
                "fns_payee",
                fnsPayeeString == null ? "" : fnsPayeeString);
        String fnsInnString = MigrationUtils.getString(cursor,
                "fns_inn",
                "");
        Pair fnsInn = new Pair<>(
                "fns_inn",
                fnsInnString == null ? "" : fnsInnString);
        String fnsKppString = MigrationUtils.getString(cursor,
                "fns_kpp",
                "");
        Pair fnsKpp = new Pair<>(
                "fns_kpp",
                fnsKppString == null ? "" : fnsKppString);
        String fnsBikString = MigrationUtils.getString(cursor,
                "fns_bik",
                "");
        Pair fnsBik = new Pair<>(
                "fns_bik",
                fnsBikString == null ? "" : fnsBikString);
        String fnsOktmoString = MigrationUtils.getString(cursor,
                "fns_oktmo",
                "");
        Pair fnsOktmo = new Pair<>(
                "fns_oktmo",
                fnsOktmoString == null ? "" : fnsOktmoString);
        String fnsOkatoString = MigrationUtils.getString(cursor,
                "fns_okato",
                "");
        Pair fnsOkate = new Pair<>(
                "fns_okato",
                fnsOkatoString == null ? "" : fnsOkatoString);
        String fnsAccountString = MigrationUtils.getString(cursor,
                "fns_account",
                "");
        Pair fnsAccount = new Pair<>(
                "fns_account",
                fnsAccountString == null ? "" : fnsAccountString);
        String fileUrlString = MigrationUtils.getString(cursor,
                "file_url",
                "");
        Pair fileUrl = new Pair<>(
                "file_url",
                fileUrlString == null ? "" : fileUrlString);
        String kbcString = MigrationUtils.getString(cursor,
                "kbk",
                "");
        Pair kbc = new Pair<>(
                "kbk",
                kbcString == null ? "" : kbcString);
        String executionStatusString = MigrationUtils.getString(cursor,
                "execution_status",
                "");
        Pair executionStatus = new Pair<>(
                "execution_status",
                executionStatusString == null ? "" : executionStatusString);
        String executionCompletionDateString = MigrationUtils.getString(cursor,
                "execution_completion_date",
                "");
        Pair executionCompletionDate = new Pair<>(
                "execution_completion_date",
                executionCompletionDateString == null ? "" : executionCompletionDateString);
        String progressString = MigrationUtils.getString(cursor,
                "progress",
                "");
        Pair progress = new Pair<>(
                "progress",
                progressString != null ? progressString : "");
        String tableName = "taxes";
        // The 23 pairs become one ContentValues row. Each pair's first element is the column name
        // and must match the 23 columns in the CREATE TABLE statement in migrate.
        writer.insert(tableName, PairsToMap.toContentValues(new Pair[]{
                taxId,
                status,
                ordinanceNumber,
                type,
                typeText,
                fullName,
                foundByType,
                inn,
                amount,
                isPenalties,
                fnsName,
                fnsPayee,
                fnsInn,
                fnsKpp,
                fnsBik,
                fnsOktmo,
                fnsOkate,
                fnsAccount,
                fileUrl,
                kbc,
                executionStatus,
                executionCompletionDate,
                progress
        }));
    }

    @Override
    public final void migrate(DbWriter writer) {
        // Получение контекста
        AppComponent component = App.component;
        // The application Context is needed both to open the legacy database file and to delete it
        // at the end.
        Context context = ((AppComponent) App.appComponent.getAppComponent()).app;

        // Создание хэлпера
        TaxesDbHelper taxesDbHelper = new TaxesDbHelper(context, "arts", null, 29);
        // If the legacy file does not exist, SQLiteOpenHelper creates an empty one. The taxes
        // table check then fails and no rows are copied.
        SQLiteDatabase oldDbReader = taxesDbHelper.getReadableDatabase();

        // new db
        String createTableSql = kotlin.text.c.j("CREATE TABLE IF NOT EXISTS `taxes` (\n" +
                "`_id` INTEGER NOT NULL, \n" +
                "`status` TEXT NOT NULL, \n" +
                "`ordinance_number` TEXT NOT NULL, \n" +
                "`type` INTEGER NOT NULL, \n" +
                "`type_text` TEXT NOT NULL, \n" +
                "`full_name` TEXT NOT NULL, \n" +
                "`found_by_type` INTEGER NOT NULL, \n" +
                "`inn` TEXT NOT NULL, \n" +
                "`amount` INTEGER NOT NULL, \n" +
                "`is_penalties` INTEGER NOT NULL, \n" +
                "`fns_name` TEXT NOT NULL, \n" +
                "`fns_payee` TEXT NOT NULL, \n" +
                "`fns_inn` TEXT NOT NULL, \n" +
                "`fns_kpp` TEXT NOT NULL, \n" +
                "`fns_bik` TEXT NOT NULL, \n" +
                "`fns_oktmo` TEXT NOT NULL, \n" +
                "`fns_okato` TEXT NOT NULL, \n" +
                "`fns_account` TEXT NOT NULL, \n" +
                "`file_url` TEXT NOT NULL, \n" +
                "`kbk` TEXT NOT NULL, \n" +
                "`execution_status` TEXT NOT NULL, \n" +
                "`execution_completion_date` TEXT NOT NULL, \n" +
                "`progress` TEXT NOT NULL, \n" +
                "PRIMARY KEY(`_id`))", "\n", "");

        // The target table is created before any row is read, so every insert has a table to go
        // into. IF NOT EXISTS lets the statement succeed when the table is already present.
        writer.execSQL(createTableSql);

        // Копирование налогов.
        try {
            // When the legacy file has no taxes table, copying is skipped, but the file is still
            // deleted at the end.
            if (MigrationUtils.tableExists(oldDbReader, "taxes")) {
                Cursor c = oldDbReader.query("taxes", null, null, null, null, null, null, null);
                try {
                    // The row count is read once and drives the loop, with one cursor advance in
                    // copyTaxRow for each iteration. An empty table gives 0, so nothing is
                    // inserted.
                    int n = c.getCount();

                    for (int i = 0; i < n; i++) {
                        copyTaxRow(c, writer);
                    }

                } catch (Throwable e) {
                    // On any failure the cursor is closed with the error attached and the error is
                    // rethrown. The outer finally still closes the helper, but the file is not
                    // deleted, so the legacy data remains.
                    Closeables.closeFinally(c, e);
                    throw e;
                }
                c.close();
            }
        } finally {
            // Завершение
            taxesDbHelper.close();
        }
        // Reached only when copying finished without an exception and after the helper was closed.
        // The file name comes from the helper.
        context.deleteDatabase(taxesDbHelper.getDatabaseName());
    }
}
