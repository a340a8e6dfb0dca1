package unnamed;

import java.util.ArrayList;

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
            DatabaseConnection databaseConnection = (DatabaseConnection) obj;
            SqliteStatement compileStatement = databaseConnection.compileStatement("SELECT * FROM osago_policies WHERE transport_id = ?");
            try {
                compileStatement.bindLong(1, this.transportId);
                // Columns are found by name once, before stepping, so their order in the table
                // doesn't matter.
                int requireColumnIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "_id");
                int requireColumnIndex2 = ColumnIndexResolver.requireColumnIndex(compileStatement, "transport_id");
                int requireColumnIndex3 = ColumnIndexResolver.requireColumnIndex(compileStatement, "rsa_id");
                int requireColumnIndex4 = ColumnIndexResolver.requireColumnIndex(compileStatement, "status");
                int requireColumnIndex5 = ColumnIndexResolver.requireColumnIndex(compileStatement, "source");
                int requireColumnIndex6 = ColumnIndexResolver.requireColumnIndex(compileStatement, "series");
                int requireColumnIndex7 = ColumnIndexResolver.requireColumnIndex(compileStatement, "number");
                int requireColumnIndex8 = ColumnIndexResolver.requireColumnIndex(compileStatement, "start_date");
                int requireColumnIndex9 = ColumnIndexResolver.requireColumnIndex(compileStatement, "expiration_date");
                int requireColumnIndex10 = ColumnIndexResolver.requireColumnIndex(compileStatement, "company_name");
                int requireColumnIndex11 = ColumnIndexResolver.requireColumnIndex(compileStatement, "company_logo_url");
                int requireColumnIndex12 = ColumnIndexResolver.requireColumnIndex(compileStatement, "download_url");
                int requireColumnIndex13 = ColumnIndexResolver.requireColumnIndex(compileStatement, "preview_url");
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
                    String status = compileStatement.isNull(requireColumnIndex4) ? null : compileStatement.getString(requireColumnIndex4);
                    // source, series and number are read without a null check.
                    String source = compileStatement.getString(requireColumnIndex5);
                    String series = compileStatement.getString(requireColumnIndex6);
                    String number = compileStatement.getString(requireColumnIndex7);
                    Long startDate = compileStatement.isNull(requireColumnIndex8) ? null : Long.valueOf(compileStatement.getLong(requireColumnIndex8));
                    if (!compileStatement.isNull(requireColumnIndex9)) {
                        expirationDate = Long.valueOf(compileStatement.getLong(requireColumnIndex9));
                    }
                    String companyName = compileStatement.isNull(requireColumnIndex10) ? null : compileStatement.getString(requireColumnIndex10);
                    String companyLogoUrl = compileStatement.isNull(requireColumnIndex11) ? null : compileStatement.getString(requireColumnIndex11);
                    String downloadUrl = compileStatement.isNull(requireColumnIndex12) ? null : compileStatement.getString(requireColumnIndex12);
                    // preview_url is the last constructor argument; the argument order must match
                    // OsagoPolicyEntity's.
                    arrayList.add(new OsagoPolicyEntity(id, transportId, rsaId, status, source, series, number, startDate, expirationDate, companyName, companyLogoUrl, downloadUrl, compileStatement.isNull(requireColumnIndex13) ? null : compileStatement.getString(requireColumnIndex13)));
                }
                return arrayList;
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
}
