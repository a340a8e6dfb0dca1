/*
 * Counts the rows of table dl over the given SQLiteConnection and returns the count boxed as an
 * Integer, or 0 if the query yields no row. The statement is closed in a finally block, and any
 * failure is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class TableCountQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            SQLiteStatement statement = connection.prepare("SELECT COUNT(_id) FROM dl");
            int count;
            try {
                count = statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
            return count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable itself propagates unchanged.
        throw (T) thrown;
    }
}
