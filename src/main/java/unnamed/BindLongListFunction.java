/*
 * Runs one SQL statement on a database connection. Every list value is bound as a long parameter
 * in order, the statement is stepped once, and it is closed whether or not that succeeds.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindLongListFunction implements Function1 {
    public final String sql;
    public final ArrayList values;

    public BindLongListFunction(String sql, ArrayList values) {
        this.sql = sql;
        this.values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            ArrayList arrayList = this.values;
            DatabaseConnection databaseConnection = (DatabaseConnection) obj;
            databaseConnection.getClass();
            SqliteStatement statement = databaseConnection.compileStatement(this.sql);
            try {
                // SQLite parameter indexes start at 1, so values [7, 9] bind ?1=7 and ?2=9; an
                // empty list binds nothing and the statement still runs.
                int i = 1;
                for (Object value : arrayList) {
                    // Each element must be a Number; any other type fails with ClassCastException
                    // after compiling, and the finally block still closes the statement.
                    statement.bindLong(i, ((Number) value).longValue());
                    i++;
                }
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, checked or unchecked, is rethrown as it is rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
