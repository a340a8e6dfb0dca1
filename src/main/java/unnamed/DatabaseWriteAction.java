/*
 * Runs one write against a database connection passed as the function's receiver, in one of two
 * modes chosen at construction, and returns Unit.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseWriteAction implements Function1 {
    public final int mode;
    public final Object argument;
    public final List values;

    public DatabaseWriteAction(Object argument, List values, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.values = values;
    }

    @Override
    public final Object invoke(Object receiver) {
        try {
            int mode = this.mode;
            List values = this.values;
            Object argument = this.argument;
            // Mode 0 treats argument as the DAO and bulk-inserts values through its insert
            // adapter; any other mode treats argument as SQL and binds values as its parameters.
            switch (mode) {
                case 0:
                    {
                        OsagoPolicyDaoImpl dao = (OsagoPolicyDaoImpl) argument;
                        DatabaseConnection connection = (DatabaseConnection) receiver;
                        connection.getClass();
                        dao.insertAdapter.insertAll(connection, values);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        String sql = (String) argument;
                        DatabaseConnection connection = (DatabaseConnection) receiver;
                        connection.getClass();
                        SqlStatement statement = connection.prepare(sql);
                        try {
                            Iterator it = values.iterator();
                            // Parameter indexes start at 1, so values [5, 7] bind 5 to the first
                            // placeholder and 7 to the second.
                            int index = 1;
                            while (it.hasNext()) {
                                // Each element must be a Number; it is bound as its long value.
                                statement.bindLong(index, ((Number) it.next()).longValue());
                                index++;
                            }
                            statement.step();
                        } finally {
                            // Closing in finally releases the statement even when a bind or step
                            // throws.
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked exceptions that invoke
            // cannot declare.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
