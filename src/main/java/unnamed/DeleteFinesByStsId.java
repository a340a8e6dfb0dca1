/*
 * Function run against a database connection that deletes every fines row whose sts_id equals the
 * captured id, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteFinesByStsId implements Function1 {
    public final long stsId;

    public DeleteFinesByStsId(long stsId) {
        this.stsId = stsId;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        SqliteStatement prepare = databaseConnection.compileStatement("DELETE FROM fines WHERE sts_id = ?");
        try {
            prepare.bindLong(1, stsId);
            prepare.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            prepare.close();
        }
    }
}
