/*
 * Function that counts the rows of the inn table through the given SQLite connection and returns
 * the count as an Integer. The statement is closed in a finally block whether reading succeeds or
 * fails. Any throwable, including checked ones, is rethrown unchanged and undeclared through
 * sneakyThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class InnCountFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection databaseConnection = (SQLiteConnection) obj;
            SQLiteStatement statement = databaseConnection.prepare("SELECT COUNT(_id) FROM inn");
            try {
                int count = 0;
                // With no result row the count stays 0.
                if (statement.step()) {
                    // COUNT comes back as a long and is narrowed to int.
                    count = (int) statement.getLong(0);
                }
                return Integer.valueOf(count);
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
