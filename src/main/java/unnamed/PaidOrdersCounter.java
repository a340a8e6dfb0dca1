/*
 * Counts, on the given database connection, the orders whose status is paid or closed and that
 * were not deleted by the user, and returns the count as a boxed Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PaidOrdersCounter implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        try {
            DatabaseConnection databaseConnection = (DatabaseConnection) connection;
            databaseConnection.getClass();
            SqliteStatement statement = databaseConnection.compileStatement("SELECT COUNT(*) FROM orders WHERE  (status = 'paid' OR status = 'closed') AND deleted_by_user = 0");
            int count;
            try {
                // COUNT(*) yields one row, but if step finds none the count falls back to 0. The
                // long result is narrowed to int.
                count = statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                // The statement is closed even when stepping or reading the column fails.
                statement.close();
            }
            return Integer.valueOf(count);
        } catch (Throwable throwable) {
            // Any failure, checked ones included, is rethrown unchanged. The RuntimeException
            // return type only lets the throw statement compile.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
