/*
 * Function1 with two behaviors chosen by kind. Kind 0 queries a database connection and returns
 * the ids of orders with status in_progress as a list of Long. Any other kind wraps a Float
 * argument in a FloatHolder.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ReadQuery implements Function1 {
	public final int kind;

	public ReadQuery(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object db) {
		try {
			switch (kind) {
				case 0:
					DatabaseConnection connection = (DatabaseConnection) db;
					connection.getClass();
					SqliteStatement _stmt = connection.compileStatement("SELECT _id FROM orders WHERE status = 'in_progress'");
					try {
						ArrayList _result = new ArrayList();
						// step returns false after the last row, so with no matching orders the
						// result is an empty list.
						while (_stmt.step()) {
							long _tmp = _stmt.getLong(0);
							_result.add(Long.valueOf(_tmp));
						}
						return _result;
					} finally {
						// Closes the statement on both the normal return and any failure while
						// stepping.
						_stmt.close();
					}
				default:
					// A null argument throws NullPointerException, and a non-Float one fails the
					// cast.
					db.getClass();
					return new FloatHolder((Float) db);
			}
		} catch (Throwable exception) {
			// Checked exceptions pass through unchanged, though invoke declares none.
			throw rethrowUnchecked(exception);
		}
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
