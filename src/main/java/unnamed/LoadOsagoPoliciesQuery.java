/*
 * Loads every osago_policies row for one transport id. invoke prepares a parameterised select,
 * binds the id and passes the statement to read, which maps each row to an OsagoPolicyEntity. The
 * statement is closed in finally whether reading succeeds or throws, and any failure is rethrown
 * unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoadOsagoPoliciesQuery implements Function1 {
    public final long transportId;

    public LoadOsagoPoliciesQuery(long transportId) {
        this.transportId = transportId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // The argument must be a SQLiteConnection; it is used only to prepare the statement
            // and is not closed here.
            SQLiteConnection databaseConnection = (SQLiteConnection) obj;
            SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM osago_policies WHERE transport_id = ?");
            try {
                // Parameters are one-based, so index 1 fills the single ? in the query.
                statement.bindLong(1, this.transportId);
                return read(statement);
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from prepare, step or close pass through unwrapped, even though
            // invoke declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Reads the rows of a statement over this table; the DAO's by-key queries share it. */
    static List read(SQLiteStatement statement) {
        // Column positions are resolved by name once, before stepping, so the loop does no
        // lookups. getColumnIndexOrThrow fails if any of these thirteen columns is absent from the
        // result.
        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
        int rsaIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rsa_id");
        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
        int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
        int seriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series");
        int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
        int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_date");
        int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
        int companyNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "company_name");
        int companyLogoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "company_logo_url");
        int downloadUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_url");
        int previewUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "preview_url");
        ArrayList policies = new ArrayList();
        // step returns false after the last row, so a query with no matching rows yields an empty
        // list.
        while (statement.step()) {
            // _id and transport_id are read as plain longs with no null check.
            long id = statement.getLong(idIndex);
            long transportId = statement.getLong(transportIdIndex);
            Long expirationDate = null;
            // Nullable columns are tested with isNull first, so SQL NULL becomes a Java null
            // rather than a default such as 0 from getLong.
            Long rsaId = statement.isNull(rsaIdIndex) ? null : Long.valueOf(statement.getLong(rsaIdIndex));
            String status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
            // source, series and number are read without a null check.
            String source = statement.getText(sourceIndex);
            String series = statement.getText(seriesIndex);
            String number = statement.getText(numberIndex);
            Long startDate = statement.isNull(startDateIndex) ? null : Long.valueOf(statement.getLong(startDateIndex));
            // expirationDate starts as null and is set only when the column holds a value, the
            // same rule used for the other nullable columns.
            if (!statement.isNull(expirationDateIndex)) {
                expirationDate = Long.valueOf(statement.getLong(expirationDateIndex));
            }
            String companyName = statement.isNull(companyNameIndex) ? null : statement.getText(companyNameIndex);
            String companyLogoUrl = statement.isNull(companyLogoUrlIndex) ? null : statement.getText(companyLogoUrlIndex);
            String downloadUrl = statement.isNull(downloadUrlIndex) ? null : statement.getText(downloadUrlIndex);
            // Arguments follow the entity constructor's order, and preview_url is null-checked
            // inline as the last one.
            policies.add(new OsagoPolicyEntity(id, transportId, rsaId, status, source, series, number, startDate, expirationDate, companyName, companyLogoUrl, downloadUrl, statement.isNull(previewUrlIndex) ? null : statement.getText(previewUrlIndex)));
        }
        return policies;
    }
}
