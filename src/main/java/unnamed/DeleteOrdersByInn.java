/*
 * Function run with a database connection that deletes every orders row whose inn_id equals the
 * stored id, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteOrdersByInn implements Function1 {

    public final long innId;

    public DeleteOrdersByInn(long innId) {
        this.innId = innId;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            DatabaseConnection db = (DatabaseConnection) value;
            // A null connection throws NullPointerException here, before a statement is compiled.
            db.getClass();
            SqliteStatement sqLiteStatement = db.compileStatement("DELETE FROM orders WHERE inn_id = ?");

            try {
                // Parameter indices start at 1; step() executes the delete.
                sqLiteStatement.bindLong(1, this.innId);
                sqLiteStatement.step();
            } finally {
                // The statement is closed even when binding or stepping fails.
                sqLiteStatement.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions of the statement without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
