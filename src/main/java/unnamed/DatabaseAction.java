/*
 * Function run on a SQLite connection and chosen by kind. Kind 0 counts the rows of inn and
 * returns the count. Any other kind deletes all rows of widgets and returns Unit. Each statement
 * is closed in a finally block, and any failure is rethrown unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseAction implements Function1 {
	public final int kind;

	public DatabaseAction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object o) {
		try {
			int kind = this.kind;
			SQLiteConnection connection = (SQLiteConnection) o;
			switch (kind)  {
				case 0: {
					SQLiteStatement statement = connection.prepare("SELECT COUNT(_id) FROM inn");
					int count;
					try {
						// An empty result (step returns false) gives 0, and the long count is
						// narrowed to int.
						count = statement.step() ? (int) statement.getLong(0) : 0;
					} finally {
						statement.close();
					}
					return count;
				}
				default: {
					SQLiteStatement statement = connection.prepare("DELETE FROM widgets");
					try {
						statement.step();
					} finally {
						statement.close();
					}

					return Unit.INSTANCE;
				}
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception leave invoke, which declares none.
		throw (T) thrown;
	}
}
