/*
 * Counts fines rows whose inn_id is set. The DatabaseConnection arrives as the Function1 argument,
 * and the count comes back as a boxed Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FinesCounter implements Function1 {
    public FinesCounter() {
    }

    public final Object invoke(Object connection) {
        try {
            DatabaseConnection db = (DatabaseConnection)connection;
            SqliteStatement statement = db.compileStatement("SELECT COUNT(_id) FROM fines WHERE inn_id IS NOT NULL");

            int result;
            try {
                int count;
                // A false step() means no row came back, which is treated as a count of zero.
                if(statement.step()) {
                    // The long column value is narrowed to int.
                    count = (int)statement.getLong(0);
                } else {
                    count = 0;
                }

                result = count;
            } finally {
                // The statement is closed even when stepping or reading throws.
                statement.close();
            }

            return Integer.valueOf(result);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates to the caller as it was thrown.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
