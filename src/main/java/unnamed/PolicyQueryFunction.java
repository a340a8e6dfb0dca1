/*
 * Loads one policy by id over an open SQLite connection: it binds the id into a select on the
 * policies table, maps the first result row into a PolicyEntity, and returns null when no row
 * matches. The statement is closed once prepared, and any failure, checked or not, is rethrown
 * from invoke unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PolicyQueryFunction implements Function1 {
    public final long policyId;
    public final PolicyDao_Impl repository;

    public PolicyQueryFunction(long policyId, PolicyDao_Impl repository) {
        this.policyId = policyId;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            long policyId = this.policyId;
            PolicyDao_Impl repository = this.repository;
            SQLiteConnection connection = (SQLiteConnection) object;
            // A null connection fails here with NullPointerException before any SQL is prepared.
            connection.getClass();
            SQLiteStatement statement = connection.prepare("SELECT * FROM policies WHERE _id = ?");
            PolicyEntity policyEntity;
            try {
                statement.bindLong(1, policyId);
                // Column positions are looked up by name before stepping, so a result missing any
                // of these ten columns throws before rows are read.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
                int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                int seriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series");
                int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
                int beginDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "begin_date");
                int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_date");
                int companyNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "company_name");
                int companyLogoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "company_logo_url");
                int imagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "images");
                // step returns false when no row matches; only the first row is read even if
                // several match.
                if (statement.step()) {
                    long id = statement.getLong(idIndex);
                    long transportId = statement.getLong(transportIdIndex);
                    // Status is read as a long and narrowed to int, so values outside int range
                    // wrap.
                    int status = (int) statement.getLong(statusIndex);
                    String series = statement.getText(seriesIndex);
                    String number = statement.getText(numberIndex);
                    String beginDate = statement.getText(beginDateIndex);
                    String endDate = statement.getText(endDateIndex);
                    String companyName = statement.getText(companyNameIndex);
                    String companyLogoUrl = statement.getText(companyLogoUrlIndex);
                    String imageJson = statement.getText(imagesIndex);
                    // Fails with NullPointerException when the repository has no converters
                    // object, before the images text is parsed.
                    repository.converters.getClass();
                    // The images column is stored as text and turned into a list by the entity
                    // companion's parser.
                    List images = PolicyEntity.Companion.parseImages(imageJson);
                    policyEntity = new PolicyEntity(id, transportId, status, series, number, beginDate,
                            endDate, companyName, companyLogoUrl, images);
                } else {
                    policyEntity = null;
                }
            } finally {
                statement.close();
            }
            // Returned only after the finally has closed the statement, with null meaning no
            // matching row.
            return policyEntity;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
