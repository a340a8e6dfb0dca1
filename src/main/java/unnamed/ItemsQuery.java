/*
 * Runs a parameterized SQL query on a DatabaseConnection and maps every result row to a
 * TollPassEntity. Each arg is bound in order as a long, starting at parameter 1. Column positions
 * are looked up by name once before the row loop, and nullable columns become null boxed values.
 * The statement is closed in finally, and any failure is rethrown without being wrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemsQuery implements Function1 {

	public final String sql;

	public final List args;

	public ItemsQuery(String sql, List args, ItemsDao dao) {
		this.sql = sql;
		this.args = args;
	}

	@Override
	public final Object invoke(Object o) {
		try {
			List args = this.args;
			DatabaseConnection connection = (DatabaseConnection) o;
			SqliteStatement statement = connection.compileStatement(this.sql);
			ArrayList result;
			try {
				// Every arg must be a Number. For example, args [5, 7] bind 5 to parameter 1 and 7
				// to parameter 2.
				Iterator iterator = args.iterator();
				int index = 1;
				while (iterator.hasNext()) {
					statement.bindLong(index, ((Number) iterator.next()).longValue());
					index++;
				}

				// Indices are found by name once, before stepping, and reused for every row, so
				// the query must return all seventeen of these columns.
				int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "_id");
				int amountIndex = StatementUtils.getColumnIndexOrThrow(statement, "amount");
				int amountToPayIndex = StatementUtils.getColumnIndexOrThrow(statement, "amount_to_pay");
				int ordinanceNumberIndex = StatementUtils.getColumnIndexOrThrow(statement, "ordinance_number");
				int tollPassDateIndex = StatementUtils.getColumnIndexOrThrow(statement, "toll_pass_date");
				int tollPassDescriptionIndex = StatementUtils.getColumnIndexOrThrow(statement, "toll_pass_description");
				int locationIndex = StatementUtils.getColumnIndexOrThrow(statement, "location");
				int statusIndex = StatementUtils.getColumnIndexOrThrow(statement, "status");
				int statementDateIndex = StatementUtils.getColumnIndexOrThrow(statement, "statement_date");
				int fileUrlIndex = StatementUtils.getColumnIndexOrThrow(statement, "file_url");
				int progressIndex = StatementUtils.getColumnIndexOrThrow(statement, "progress");
				int paidAnotherWhereIndex = StatementUtils.getColumnIndexOrThrow(statement, "paid_another_where");
				int stsIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "sts_id");
				int createdTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "created_time");
				int timeToPaidIndex = StatementUtils.getColumnIndexOrThrow(statement, "time_to_paid");
				int closedByUserIndex = StatementUtils.getColumnIndexOrThrow(statement, "closed_by_user");
				int closedByUserDateTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "closed_by_user_date_time");
				// An empty result gives an empty list, never null.
				result = new ArrayList<>();

				while (statement.step()) {
					long id = statement.getLong(idIndex);
					long amount = statement.getLong(amountIndex);
					long amountToPay = statement.getLong(amountToPayIndex);
					// ordinance_number, status and progress are read without a null check, unlike
					// the optional columns that follow.
					String ordinanceNumber = statement.getString(ordinanceNumberIndex);
					// Stays null unless closed_by_user_date_time holds a value.
					Long closedByUserDateTime = null;
					Long tollPassDate = statement.isNull(tollPassDateIndex) ? null : Long.valueOf(statement.getLong(tollPassDateIndex));
					String tollPassDescription = statement.isNull(tollPassDescriptionIndex) ? null : statement.getString(tollPassDescriptionIndex);
					String location = statement.isNull(locationIndex) ? null : statement.getString(locationIndex);
					String status = statement.getString(statusIndex);
					Long statementDate = statement.isNull(statementDateIndex) ? null : Long.valueOf(statement.getLong(statementDateIndex));
					String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getString(fileUrlIndex);
					// The stored progress text is turned into a list by
					// PayStatusCache.readPayStatuses.
					List progress = PayStatusCache.readPayStatuses(statement.getString(progressIndex));
					// Stored as an integer: any nonzero value means true and 0 means false.
					boolean paidAnotherWhere = (int) statement.getLong(paidAnotherWhereIndex) != 0;
					Long stsId = statement.isNull(stsIdIndex) ? null : Long.valueOf(statement.getLong(stsIdIndex));
					Long createdTime = statement.isNull(createdTimeIndex) ? null : Long.valueOf(statement.getLong(createdTimeIndex));
					Integer timeToPaid;
					if (statement.isNull(timeToPaidIndex)) {
						timeToPaid = null;
					} else {
						// Narrowed from long to int.
						timeToPaid = (int) statement.getLong(timeToPaidIndex);
					}

					Number closedByUserValue;
					if (statement.isNull(closedByUserIndex)) {
						closedByUserValue = null;
					} else {
						closedByUserValue = (int) statement.getLong(closedByUserIndex);
					}

					// Three-state flag: null when the column is NULL, otherwise true for any
					// nonzero value. For example, 2 gives true and 0 gives false.
					Boolean closedByUser = closedByUserValue != null ? Boolean.valueOf(closedByUserValue.intValue() != 0) : null;
					if (!statement.isNull(closedByUserDateTimeIndex)) {
						closedByUserDateTime = statement.getLong(closedByUserDateTimeIndex);
					}

					// The arguments follow the TollPassEntity constructor order, so a change there
					// must be matched here.
					result.add(new TollPassEntity(id, amount, amountToPay, ordinanceNumber, tollPassDate, tollPassDescription, location, status, statementDate, fileUrl, progress, paidAnotherWhere, stsId, createdTime, timeToPaid, closedByUser, closedByUserDateTime));
				}
			} finally {
				// Closing in finally releases the statement even when binding, a column lookup or
				// a read throws.
				statement.close();
			}

			return result;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets any Throwable leave invoke, which cannot declare checked
		// exceptions. The RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
