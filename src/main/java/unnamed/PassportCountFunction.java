/*
 * Counts the rows of the passport table on the SQLite connection it is given and returns the count
 * as a boxed int.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class PassportCountFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        try {
            SQLiteConnection database = (SQLiteConnection) value;
            SQLiteStatement statement = database.prepare("SELECT COUNT(_id) FROM passport");
            int count;
            try {
                // step returns false when no row comes back, which gives 0; the long count is
                // narrowed to int.
                count = statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                // Closes the statement even when step or getLong throws.
                statement.close();
            }
            return count;
        } catch (Throwable throwable) {
            // Checked failures pass through unchanged; rethrowUnchecked never returns, and the
            // throw keyword tells the compiler this branch ends.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
