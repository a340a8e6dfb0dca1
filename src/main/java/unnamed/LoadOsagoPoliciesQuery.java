package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Loads every osago_policies row for one transport id. The result is an empty list when no row
 * matches.
 */
public final class LoadOsagoPoliciesQuery implements Function1 {
    public final long transportId;

    public LoadOsagoPoliciesQuery(long transportId) {
        this.transportId = transportId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection databaseConnection = (SQLiteConnection) obj;
            SQLiteStatement compileStatement = databaseConnection.prepare("SELECT * FROM osago_policies WHERE transport_id = ?");
            try {
                compileStatement.bindLong(1, this.transportId);
                return read(compileStatement);
            } finally {
                // The statement is closed even when reading a row throws.
                compileStatement.close();
            }
        } catch (Throwable throwable) {
            // Rethrows anything, checked or not, unchanged, so invoke needn't declare it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Reads the rows of a statement over this table; the DAO's by-key queries share it. */
    static List read(SQLiteStatement compileStatement) {
        // Columns are found by name once, before stepping, so their order in the table
        // doesn't matter.
        int requireColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "_id");
        int requireColumnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "transport_id");
        int requireColumnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "rsa_id");
        int requireColumnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "status");
        int requireColumnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "source");
        int requireColumnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "series");
        int requireColumnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "number");
        int requireColumnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "start_date");
        int requireColumnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "expiration_date");
        int requireColumnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "company_name");
        int requireColumnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "company_logo_url");
        int requireColumnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "download_url");
        int requireColumnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "preview_url");
        ArrayList arrayList = new ArrayList();
        // Each step gives one row; the loop ends when step returns false.
        while (compileStatement.step()) {
            long id = compileStatement.getLong(requireColumnIndex);
            long transportId = compileStatement.getLong(requireColumnIndex2);
            // Stays null unless expiration_date holds a value.
            Long expirationDate = null;
            // Nullable columns check isNull first, so SQL NULL becomes Java null rather
            // than a default number or string.
            Long rsaId = compileStatement.isNull(requireColumnIndex3) ? null : Long.valueOf(compileStatement.getLong(requireColumnIndex3));
            String status = compileStatement.isNull(requireColumnIndex4) ? null : compileStatement.getText(requireColumnIndex4);
            // source, series and number are read without a null check.
            String source = compileStatement.getText(requireColumnIndex5);
            String series = compileStatement.getText(requireColumnIndex6);
            String number = compileStatement.getText(requireColumnIndex7);
            Long startDate = compileStatement.isNull(requireColumnIndex8) ? null : Long.valueOf(compileStatement.getLong(requireColumnIndex8));
            if (!compileStatement.isNull(requireColumnIndex9)) {
                expirationDate = Long.valueOf(compileStatement.getLong(requireColumnIndex9));
            }
            String companyName = compileStatement.isNull(requireColumnIndex10) ? null : compileStatement.getText(requireColumnIndex10);
            String companyLogoUrl = compileStatement.isNull(requireColumnIndex11) ? null : compileStatement.getText(requireColumnIndex11);
            String downloadUrl = compileStatement.isNull(requireColumnIndex12) ? null : compileStatement.getText(requireColumnIndex12);
            // preview_url is the last constructor argument; the argument order must match
            // OsagoPolicyEntity's.
            arrayList.add(new OsagoPolicyEntity(id, transportId, rsaId, status, source, series, number, startDate, expirationDate, companyName, companyLogoUrl, downloadUrl, compileStatement.isNull(requireColumnIndex13) ? null : compileStatement.getText(requireColumnIndex13)));
        }
        return arrayList;
    }
}
