/*
 * Runs one SQL query on the DatabaseConnection passed to invoke and turns every result row into a
 * RoadEntity. Each element of args is bound as a long, column positions are resolved by name once,
 * and the statement is stepped row by row until it runs out. The statement is closed in a finally
 * block whether mapping succeeds or fails, and any throwable, checked or not, leaves unwrapped
 * through rethrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.room.util.CursorUtil;

public final class FineListQuery3 implements Function1
{
    public final String sql;
    public final List args;
    
    public FineListQuery3(final String sql, final List args, final RoadDao dao) {
        this.sql = sql;
        this.args = args;
    }
    
    @Override
    public final Object invoke(final Object o) {
        try {
            // The argument must be a DatabaseConnection; any other type fails this cast and is
            // rethrown by the catch below.
            final DatabaseConnection db = (DatabaseConnection)o;
            final Cursor2 statement = db.compileStatement(this.sql);
            final List<RoadEntity> result;
            try {
                // Bind positions start at 1: args [5, 7] bind 5 at position 1 and 7 at position 2.
                // Every element must be a Number, narrowed to long by longValue.
                int index = 1;
                final Iterator iterator = this.args.iterator();
                while (iterator.hasNext()) {
                    statement.bindLong(index, ((Number)iterator.next()).longValue());
                    index++;
                }
                // Positions are resolved once before the loop, so each row reads its columns by
                // index rather than by name.
                final int idIndex = CursorUtil.requireColumnIndex(statement, "_id");
                final int amountIndex = CursorUtil.requireColumnIndex(statement, "amount");
                final int amountToPayIndex = CursorUtil.requireColumnIndex(statement, "amount_to_pay");
                final int ordinanceNumberIndex = CursorUtil.requireColumnIndex(statement, "ordinance_number");
                final int tollPassDateIndex = CursorUtil.requireColumnIndex(statement, "toll_pass_date");
                final int tollPassDescriptionIndex = CursorUtil.requireColumnIndex(statement, "toll_pass_description");
                final int locationIndex = CursorUtil.requireColumnIndex(statement, "location");
                final int statusIndex = CursorUtil.requireColumnIndex(statement, "status");
                final int statementDateIndex = CursorUtil.requireColumnIndex(statement, "statement_date");
                final int fileUrlIndex = CursorUtil.requireColumnIndex(statement, "file_url");
                final int progressIndex = CursorUtil.requireColumnIndex(statement, "progress");
                final int paidAnotherWhereIndex = CursorUtil.requireColumnIndex(statement, "paid_another_where");
                final int stsIdIndex = CursorUtil.requireColumnIndex(statement, "sts_id");
                final int createdTimeIndex = CursorUtil.requireColumnIndex(statement, "created_time");
                final int timeToPaidIndex = CursorUtil.requireColumnIndex(statement, "time_to_paid");
                final int closedByUserIndex = CursorUtil.requireColumnIndex(statement, "closed_by_user");
                final int closedByUserDateTimeIndex = CursorUtil.requireColumnIndex(statement, "closed_by_user_date_time");
                result = new ArrayList<RoadEntity>();
                // Each step advances one row and returns false after the last, so an empty result
                // gives an empty list, not null.
                while (statement.step()) {
                    // These columns are read without an isNull check, unlike the ones wrapped in a
                    // conditional below.
                    final long id = statement.getLong(idIndex);
                    final long amount = statement.getLong(amountIndex);
                    final long amountToPay = statement.getLong(amountToPayIndex);
                    final String ordinanceNumber = statement.getString(ordinanceNumberIndex);
                    // Nullable columns test isNull first, so a SQL NULL becomes a Java null rather
                    // than 0 or an empty value.
                    final Long tollPassDate = statement.isNull(tollPassDateIndex) ? null : Long.valueOf(statement.getLong(tollPassDateIndex));
                    final String tollPassDescription = statement.isNull(tollPassDescriptionIndex) ? null : statement.getString(tollPassDescriptionIndex);
                    final String location = statement.isNull(locationIndex) ? null : statement.getString(locationIndex);
                    final String status = statement.getString(statusIndex);
                    final Long statementDate = statement.isNull(statementDateIndex) ? null : Long.valueOf(statement.getLong(statementDateIndex));
                    final String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getString(fileUrlIndex);
                    // The text of the progress column is turned into a list by
                    // PayStatusCache.readPayStatuses.
                    final List progress = PayStatusCache.readPayStatuses(statement.getString(progressIndex));
                    // Stored as an integer: any nonzero value reads as true, zero as false.
                    final boolean paidAnotherWhere = (int)statement.getLong(paidAnotherWhereIndex) != 0;
                    final Long stsId = statement.isNull(stsIdIndex) ? null : Long.valueOf(statement.getLong(stsIdIndex));
                    final Long createdTime = statement.isNull(createdTimeIndex) ? null : Long.valueOf(statement.getLong(createdTimeIndex));
                    // The int cast keeps only the low 32 bits of the stored long.
                    final Integer timeToPaid = statement.isNull(timeToPaidIndex) ? null : Integer.valueOf((int)statement.getLong(timeToPaidIndex));
                    final Integer closedByUserValue = statement.isNull(closedByUserIndex) ? null : Integer.valueOf((int)statement.getLong(closedByUserIndex));
                    // Three states: NULL stays null, 0 becomes false and any other number, such as
                    // 2, becomes true.
                    final Boolean closedByUser = closedByUserValue != null ? Boolean.valueOf(closedByUserValue.intValue() != 0) : null;
                    final Long closedByUserDateTime = statement.isNull(closedByUserDateTimeIndex) ? null : Long.valueOf(statement.getLong(closedByUserDateTimeIndex));
                    result.add(new RoadEntity(id, amount, amountToPay, ordinanceNumber, tollPassDate, tollPassDescription, location, status, statementDate, fileUrl, progress, paidAnotherWhere, stsId, createdTime, timeToPaid, closedByUser, closedByUserDateTime));
                }
            }
            finally {
                // Runs even when a column read or row mapping throws, so the statement is released
                // on every path.
                statement.close();
            }
            return result;
        }
        catch (Throwable thrown) {
            // Nothing is wrapped: a failure from binding, reading or close leaves invoke exactly
            // as it was thrown.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and a checked exception
        // passes out of invoke, which cannot declare it; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T)thrown;
    }
}
