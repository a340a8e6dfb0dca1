/*
 * Runs one SQL statement on a database connection and binds each value from a list as a long
 * parameter. The statement is executed once and then closed. Kotlin callers invoke it as a
 * one-argument function that takes the connection.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindLongsAction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        try {
            List list = this.values;
            DatabaseConnection databaseConnection = (DatabaseConnection) obj;
            // The statement is compiled fresh on each invoke. The finally block below closes it
            // even if binding or stepping throws.
            SqliteStatement statement = databaseConnection.compileStatement(this.sql);
            try {
                Iterator iterator = list.iterator();
                int i = 1;
                // SQLite parameters start at index 1. For values [5, 7], 5 is bound to ?1 and 7 to
                // ?2. Each element must be a Number or the cast fails.
                while (iterator.hasNext()) {
                    statement.bindLong(i, ((Number) iterator.next()).longValue());
                    i++;
                }
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public final List values;
    public final String sql;

    public BindLongsAction(String sql, List values) {
        this.sql = sql;
        this.values = values;
    }
}
