/*
 * When invoked with a DatabaseConnection, deletes every orders row whose sts_id matches the
 * captured id, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteOrdersByStsId implements Function1 {

    public final long stsId;

    public DeleteOrdersByStsId(long stsId) {
        this.stsId = stsId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            DatabaseConnection db = (DatabaseConnection) obj;
            SqliteStatement statement = db.compileStatement("DELETE FROM orders WHERE sts_id = ?");
            try {
                // Binding index 1 refers to the single placeholder in the statement.
                statement.bindLong(1, this.stsId);
                statement.step();
            } finally {
                // Closing in finally releases the statement even when step throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Failures reach the caller as the original throwable, not wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
