package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads every row of roads into a RoadEntity list, in the order the statement steps. An empty
 * table gives an empty list.
 */
public final class RoadListLoader implements Function1 {
    public RoadListLoader() {
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            DatabaseConnection connection = (DatabaseConnection) obj;
            SqliteStatement statement = connection.compileStatement("SELECT * FROM roads");

            List result;
            try {
                // Indices are resolved once by name before the row loop. With SELECT * the order
                // follows the table schema, so positions must not be hard-coded.
                int _idColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "_id");
                int amountColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "amount");
                int amountToPayColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "amount_to_pay");
                int ordinanceNumberColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "ordinance_number");
                int tollPassDateColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "toll_pass_date");
                int tollPassDescriptionColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "toll_pass_description");
                int locationColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "location");
                int statusColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "status");
                int statementDateColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "statement_date");
                int fileUrlColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "file_url");
                int progressColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "progress");
                int paidAnotherWhereColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "paid_another_where");
                int stsIdColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "sts_id");
                int createdTimeColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "created_time");
                int timeToPaidColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "time_to_paid");
                int closedByUserColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "closed_by_user");
                int closedByUserDateTimeColumnIndex = ColumnIndexResolver.requireColumnIndex(statement, "closed_by_user_date_time");

                ArrayList roads = new ArrayList<>();

                while (statement.step()) {
                    long _id = statement.getLong(_idColumnIndex);
                    long amount = statement.getLong(amountColumnIndex);
                    long amountToPay = statement.getLong(amountToPayColumnIndex);
                    String ordinanceNumber = statement.getString(ordinanceNumberColumnIndex);
                    // Nullable columns check isNull first so SQL NULL becomes Java null, not 0 or
                    // an empty default.
                    Long tollPassDate = statement.isNull(tollPassDateColumnIndex) ? null : statement.getLong(tollPassDateColumnIndex);
                    String tollPassDescription = statement.isNull(tollPassDescriptionColumnIndex) ? null : statement.getString(tollPassDescriptionColumnIndex);
                    String location = statement.isNull(locationColumnIndex) ? null : statement.getString(locationColumnIndex);
                    // status, ordinance_number and progress are read without a null check.
                    String status = statement.getString(statusColumnIndex);
                    Long statementDate = statement.isNull(statementDateColumnIndex) ? null : statement.getLong(statementDateColumnIndex);
                    String fileUrl = statement.isNull(fileUrlColumnIndex) ? null : statement.getString(fileUrlColumnIndex);
                    String progressStr = statement.getString(progressColumnIndex);
                    // progress is stored as one string and parsed into a list.
                    List progress = PayStatusCache.readPayStatuses(progressStr);
                    int paidAnotherWhereInt = (int) statement.getLong(paidAnotherWhereColumnIndex);
                    // Stored as an integer; any nonzero value is true.
                    boolean paidAnotherWhere = paidAnotherWhereInt != 0;
                    Long stsId = statement.isNull(stsIdColumnIndex) ? null : statement.getLong(stsIdColumnIndex);
                    Long createdTime = statement.isNull(createdTimeColumnIndex) ? null : statement.getLong(createdTimeColumnIndex);
                    // Narrowed from long to int; values outside the int range wrap.
                    Integer timeToPaid = statement.isNull(timeToPaidColumnIndex) ? null : (int) statement.getLong(timeToPaidColumnIndex);
                    Integer closedByUserInt = statement.isNull(closedByUserColumnIndex) ? null : (int) statement.getLong(closedByUserColumnIndex);
                    // Three states: NULL stays null, 0 is false, any other value is true.
                    Boolean closedByUser = closedByUserInt != null ? (closedByUserInt != 0) : null;
                    Long closedByUserDateTime = statement.isNull(closedByUserDateTimeColumnIndex) ? null : statement.getLong(closedByUserDateTimeColumnIndex);

                    roads.add(new RoadEntity(
                            _id, amount, amountToPay, ordinanceNumber, tollPassDate, tollPassDescription,
                            location, status, statementDate, fileUrl, progress, paidAnotherWhere,
                            stsId, createdTime, timeToPaid, closedByUser, closedByUserDateTime
                    ));
                }

                result = (List) roads;
            } finally {
                // Closes the statement on success and on any failure, including a column lookup
                // that throws.
                statement.close();

            }

            return result;
        } catch (Throwable e) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw handler(e);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable pass undeclared; it never returns.
     */
    private static <T extends Throwable> RuntimeException handler(Throwable ex) throws T {
        throw (T) ex;
    }
}
