/*
 * Function over a DbConnection that counts the non-null _id values in the transport table and
 * returns the count as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransportCountQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            DbConnection connection = (DbConnection) obj;
            connection.getClass();
            DbStatement statement = connection.compileStatement("SELECT COUNT(_id) FROM transport");
            try {
                // If step reports no row, the method returns 0.
                if (statement.step()) {
                    // The first column is read as a long and narrowed to int, so a count above
                    // Integer.MAX_VALUE would wrap.
                    return Integer.valueOf((int) statement.getLong(0));
                }
                return 0;
            } finally {
                // The statement is closed on both return paths and when an exception is thrown.
                statement.close();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the statement without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
