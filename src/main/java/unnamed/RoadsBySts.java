/*
 * Runs a parameterized SELECT on the roads table, resolves each column index by name, and walks
 * the rows with step, building one RoadEntity per row in an ArrayList. Nullable columns are
 * checked with isNull first and become null boxed values; ordinance_number, status and progress
 * are read without that check. The prepared statement is closed in a finally block whether the
 * mapping succeeds or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Given a SQLiteConnection, returns every roads row whose sts_id equals the id captured at
 * construction, each mapped to a RoadEntity.
 */
public final class RoadsBySts implements Function1 {
    public final long $stsId;

    public RoadsBySts(long stsId, TollRoadDao dao) {
        this.$stsId = stsId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int idIndex;
        int amountIndex;
        int amountToPayIndex;
        int ordinanceNumberIndex;
        int tollPassDateIndex;
        int tollPassDescriptionIndex;
        int locationIndex;
        int statusIndex;
        int statementDateIndex;
        int fileUrlIndex;
        int progressIndex;
        int paidAnotherWhereIndex;
        int stsIdIndex;
        int createdTimeIndex;
        int timeToPaidIndex;
        int closedByUserIndex;
        int closedByUserDateTimeIndex;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM roads WHERE sts_id = ?");
        try {
            // The id is bound to the single placeholder, whose index is 1-based.
            statement.bindLong(1, this.$stsId);
            // Indices are looked up by column name, so the column order that SELECT * returns does
            // not matter; a missing column throws here, before any row is read, and the finally
            // block still closes the statement.
            idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
            amountToPayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount_to_pay");
            ordinanceNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ordinance_number");
            tollPassDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toll_pass_date");
            tollPassDescriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toll_pass_description");
            locationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location");
            statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            statementDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "statement_date");
            fileUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_url");
            progressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
            paidAnotherWhereIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paid_another_where");
            stsIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sts_id");
            createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_time");
            timeToPaidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_to_paid");
            closedByUserIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_by_user");
            closedByUserDateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_by_user_date_time");
            ArrayList roads = new ArrayList();
            // step returns false once the rows run out, so an id with no matching rows yields an
            // empty list rather than null.
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                long amount = statement.getLong(amountIndex);
                long amountToPay = statement.getLong(amountToPayIndex);
                String ordinanceNumber = statement.getText(ordinanceNumberIndex);
                // Starts as null and is set only when closed_by_user_date_time is non-null, at the
                // end of the row.
                Long closedByUserDateTime = null;
                Long tollPassDate = statement.isNull(tollPassDateIndex) ? null : Long.valueOf(statement.getLong(tollPassDateIndex));
                String tollPassDescription = statement.isNull(tollPassDescriptionIndex) ? null : statement.getText(tollPassDescriptionIndex);
                String location = statement.isNull(locationIndex) ? null : statement.getText(locationIndex);
                String status = statement.getText(statusIndex);
                Long statementDate = statement.isNull(statementDateIndex) ? null : Long.valueOf(statement.getLong(statementDateIndex));
                String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getText(fileUrlIndex);
                // The progress column holds text that PayStatusCache.readPayStatuses turns into a
                // List.
                List progress = PayStatusCache.readPayStatuses(statement.getText(progressIndex));
                // Booleans are stored as integers: 0 gives false and any other value, such as 1 or
                // 2, gives true.
                boolean paidAnotherWhere = ((int) statement.getLong(paidAnotherWhereIndex)) != 0;
                Long stsId = statement.isNull(stsIdIndex) ? null : Long.valueOf(statement.getLong(stsIdIndex));
                Long createdTime = statement.isNull(createdTimeIndex) ? null : Long.valueOf(statement.getLong(createdTimeIndex));
                // The stored long is narrowed to int with a cast before boxing.
                Integer timeToPaid = statement.isNull(timeToPaidIndex) ? null : Integer.valueOf((int) statement.getLong(timeToPaidIndex));
                // Three-valued: NULL gives null, 0 gives false and any other integer gives true.
                Boolean closedByUser = statement.isNull(closedByUserIndex) ? null : Boolean.valueOf(((int) statement.getLong(closedByUserIndex)) != 0);
                if (!statement.isNull(closedByUserDateTimeIndex)) {
                    closedByUserDateTime = Long.valueOf(statement.getLong(closedByUserDateTimeIndex));
                }
                roads.add(new RoadEntity(id, amount, amountToPay, ordinanceNumber, tollPassDate, tollPassDescription, location, status, statementDate, fileUrl, progress, paidAnotherWhere, stsId, createdTime, timeToPaid, closedByUser, closedByUserDateTime));
            }
            // The list is returned from inside the try block, so the finally block closes the
            // statement only after all rows have been copied out.
            return roads;
        } finally {
            statement.close();
        }
    }
}
