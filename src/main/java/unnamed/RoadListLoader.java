/*
 * Reads every row of the roads table into a list of RoadEntity objects for a given SQLite
 * connection. invoke prepares the query, hands the statement to read, and closes it whether or not
 * reading succeeds; any failure is rethrown unchecked. read resolves column positions once, then
 * converts each row. NULLs in optional columns become null, and integer flags become booleans.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RoadListLoader implements Function1 {
    public RoadListLoader() {
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            // The statement is prepared on each call and read does not close it, so it must be
            // closed here.
            SQLiteStatement statement = connection.prepare("SELECT * FROM roads");

            List result;
            try {
                result = read(statement);
            } finally {
                // This runs even when read throws, for example on a missing column, before the
                // outer catch rethrows.
                statement.close();

            }

            return result;
        } catch (Throwable e) {
            // Rethrown as is, so SQLite and mapping errors reach the caller unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Erasure makes the cast a no-op, which lets checked exceptions through undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    /** Reads the roads rows a statement yields; the DAO's by-ids query shares it. */
    static List read(SQLiteStatement statement) {
        // Positions are looked up by name once, before any row is read. If any of the 17 columns
        // is missing from the result, this throws and no rows are read.
        int _idColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int amountColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
        int amountToPayColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount_to_pay");
        int ordinanceNumberColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ordinance_number");
        int tollPassDateColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toll_pass_date");
        int tollPassDescriptionColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toll_pass_description");
        int locationColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location");
        int statusColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
        int statementDateColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "statement_date");
        int fileUrlColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_url");
        int progressColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
        int paidAnotherWhereColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paid_another_where");
        int stsIdColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sts_id");
        int createdTimeColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_time");
        int timeToPaidColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_to_paid");
        int closedByUserColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_by_user");
        int closedByUserDateTimeColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_by_user_date_time");

        // A table with no rows yields an empty list, never null.
        ArrayList roads = new ArrayList<>();

        while (statement.step()) {
            // These values are read without a NULL check, so these columns are treated as
            // required.
            long _id = statement.getLong(_idColumnIndex);
            long amount = statement.getLong(amountColumnIndex);
            long amountToPay = statement.getLong(amountToPayColumnIndex);
            String ordinanceNumber = statement.getText(ordinanceNumberColumnIndex);
            // Optional columns check isNull first, so a missing value becomes null rather than
            // whatever getLong or getText would return.
            Long tollPassDate = statement.isNull(tollPassDateColumnIndex) ? null : statement.getLong(tollPassDateColumnIndex);
            String tollPassDescription = statement.isNull(tollPassDescriptionColumnIndex) ? null : statement.getText(tollPassDescriptionColumnIndex);
            String location = statement.isNull(locationColumnIndex) ? null : statement.getText(locationColumnIndex);
            String status = statement.getText(statusColumnIndex);
            Long statementDate = statement.isNull(statementDateColumnIndex) ? null : statement.getLong(statementDateColumnIndex);
            String fileUrl = statement.isNull(fileUrlColumnIndex) ? null : statement.getText(fileUrlColumnIndex);
            String progressStr = statement.getText(progressColumnIndex);
            // progress is stored as text and parsed into a list by PayStatusCache.
            List progress = PayStatusCache.readPayStatuses(progressStr);
            int paidAnotherWhereInt = (int) statement.getLong(paidAnotherWhereColumnIndex);
            // Any non-zero value counts as true, so 2 also gives true.
            boolean paidAnotherWhere = paidAnotherWhereInt != 0;
            Long stsId = statement.isNull(stsIdColumnIndex) ? null : statement.getLong(stsIdColumnIndex);
            Long createdTime = statement.isNull(createdTimeColumnIndex) ? null : statement.getLong(createdTimeColumnIndex);
            // The long is narrowed to int, which keeps only its low 32 bits.
            Integer timeToPaid = statement.isNull(timeToPaidColumnIndex) ? null : (int) statement.getLong(timeToPaidColumnIndex);
            Integer closedByUserInt = statement.isNull(closedByUserColumnIndex) ? null : (int) statement.getLong(closedByUserColumnIndex);
            // There are three states: NULL gives null, 0 gives false, and any other value gives
            // true.
            Boolean closedByUser = closedByUserInt != null ? (closedByUserInt != 0) : null;
            Long closedByUserDateTime = statement.isNull(closedByUserDateTimeColumnIndex) ? null : statement.getLong(closedByUserDateTimeColumnIndex);

            // Arguments are positional, and several neighbours share the type Long or String. A
            // swapped pair would still compile, so this order must track the constructor.
            roads.add(new RoadEntity(
                    _id, amount, amountToPay, ordinanceNumber, tollPassDate, tollPassDescription,
                    location, status, statementDate, fileUrl, progress, paidAnotherWhere,
                    stsId, createdTime, timeToPaid, closedByUser, closedByUserDateTime
            ));
        }
        return roads;
    }
}
