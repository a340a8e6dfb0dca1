/*
 * Deletes every orders row whose sts_id equals the id captured at construction, on the database
 * connection it is invoked with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteOrderAction implements Function1 {
    public final long stsId;

    public DeleteOrderAction(long j) {
        this.stsId = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Cursor2 compileStatement = ((DatabaseConnection) obj).compileStatement("DELETE FROM orders WHERE sts_id = ?");
        try {
            compileStatement.bindLong(1, this.stsId);
            compileStatement.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally frees the statement even when step throws.
            compileStatement.close();
        }
    }
}
