/*
 * Loads one road row by id. When invoked with a SQLite connection, it prepares a select on roads,
 * binds the id captured at construction and resolves every column index by name. It maps the first
 * row into a RoadEntity, or returns null when no row matches. The statement is closed in finally
 * whether mapping succeeds or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RoadLoader implements Function1 {
    /**
     * Row id bound as the query's single parameter.
     */
    public final long $id;

    public RoadLoader(long id, TollRoadDao dao) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // The lone "?" is parameter position 1 for bindLong below.
        SQLiteStatement statement = connection.prepare("SELECT * FROM roads  WHERE _id = ?");
        try {
            statement.bindLong(1, this.$id);
            // Indexes are looked up by name, so column order in the table does not matter. A
            // missing column throws here, before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
            int amountToPayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount_to_pay");
            int ordinanceNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ordinance_number");
            int tollPassDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toll_pass_date");
            int tollPassDescriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toll_pass_description");
            int locationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int statementDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "statement_date");
            int fileUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_url");
            int progressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
            int paidAnotherWhereIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paid_another_where");
            int stsIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sts_id");
            int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_time");
            int timeToPaidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_to_paid");
            int closedByUserIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_by_user");
            int closedByUserDateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_by_user_date_time");
            // step() returns false when no row has this id. Only the first row is read, even if
            // more match.
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                long amount = statement.getLong(amountIndex);
                long amountToPay = statement.getLong(amountToPayIndex);
                // ordinanceNumber and status are read without an isNull check, while the nullable
                // columns below test isNull first and map SQL NULL to Java null.
                String ordinanceNumber = statement.getText(ordinanceNumberIndex);
                Long tollPassDate = statement.isNull(tollPassDateIndex) ? null : Long.valueOf(statement.getLong(tollPassDateIndex));
                String tollPassDescription = statement.isNull(tollPassDescriptionIndex) ? null : statement.getText(tollPassDescriptionIndex);
                String location = statement.isNull(locationIndex) ? null : statement.getText(locationIndex);
                String status = statement.getText(statusIndex);
                Long statementDate = statement.isNull(statementDateIndex) ? null : Long.valueOf(statement.getLong(statementDateIndex));
                String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getText(fileUrlIndex);
                // The progress column is stored as text and parsed into a pay-status list by
                // PayStatusCache.
                List progress = PayStatusCache.readPayStatuses(statement.getText(progressIndex));
                // The flag is stored as an integer: 0 gives false and any nonzero value, such as
                // 1, gives true.
                boolean paidAnotherWhere = ((int) statement.getLong(paidAnotherWhereIndex)) != 0;
                Long stsId = statement.isNull(stsIdIndex) ? null : Long.valueOf(statement.getLong(stsIdIndex));
                Long createdTime = statement.isNull(createdTimeIndex) ? null : Long.valueOf(statement.getLong(createdTimeIndex));
                // The stored long is narrowed to int by a cast, so 30 becomes Integer 30, while
                // values outside the int range would wrap.
                Integer timeToPaid = statement.isNull(timeToPaidIndex) ? null : Integer.valueOf((int) statement.getLong(timeToPaidIndex));
                Integer closedByUserValue = !statement.isNull(closedByUserIndex) ? Integer.valueOf((int) statement.getLong(closedByUserIndex)) : null;
                // Three states: SQL NULL gives null, 0 gives false and any other value gives true.
                Boolean closedByUser = closedByUserValue != null ? Boolean.valueOf(closedByUserValue.intValue() != 0) : null;
                Long closedByUserDateTime = null;
                if (!statement.isNull(closedByUserDateTimeIndex)) {
                    closedByUserDateTime = Long.valueOf(statement.getLong(closedByUserDateTimeIndex));
                }
                return new RoadEntity(id, amount, amountToPay, ordinanceNumber, tollPassDate, tollPassDescription, location, status, statementDate, fileUrl, progress, paidAnotherWhere, stsId, createdTime, timeToPaid, closedByUser, closedByUserDateTime);
            }
            return null;
        } finally {
            // Closing in finally frees the statement even when a column lookup throws or no row is
            // found.
            statement.close();
        }
    }
}
