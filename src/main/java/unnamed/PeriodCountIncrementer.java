/*
 * Builds a database callback that raises period_count by one on the workspec row matching the
 * given id and returns Unit. When no row matches, nothing changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PeriodCountIncrementer implements Function1 {

    public final String id;


    public PeriodCountIncrementer(String id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            String id = this.id;
            ((DatabaseConnection) connection).getClass();
            SqliteStatement statement = ((DatabaseConnection) connection).compileStatement("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
            try {
                statement.bindString(1, id);
                statement.step();
                return Unit.INSTANCE;
            }
            finally {
                // Closing in finally releases the compiled statement even when binding or stepping
                // fails.
                statement.close();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow as the same throwable, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
