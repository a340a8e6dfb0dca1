/*
 * Counts the rows of the dl table on the SQLite connection it is given and returns the total as a
 * boxed int.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DlCountQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection it = (SQLiteConnection) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            SQLiteStatement statement = it.prepare("SELECT COUNT(*) FROM dl");
            int count;
            try {
                // A step that yields no row gives 0; otherwise the count is narrowed from long to
                // int.
                count = statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                // Closing in finally frees the statement even if stepping throws.
                statement.close();
            }
            return count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from close()) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
