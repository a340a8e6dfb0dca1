/*
 * Database callback that sets schedule_requested_at to requestedAt on the workspec rows whose id
 * equals workSpecId. It returns how many rows the update changed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScheduleTimeUpdate implements Function1 {
    public final long requestedAt;
    public final String workSpecId;

    public ScheduleTimeUpdate(long j, String str) {
        this.requestedAt = j;
        this.workSpecId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = this.workSpecId;
            long j = this.requestedAt;
            DatabaseConnection databaseConnection = (DatabaseConnection) obj;
            databaseConnection.getClass();
            SqliteStatement prepare = databaseConnection.compileStatement("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
            try {
                prepare.bindLong(1, j);
                prepare.bindString(2, str);
                prepare.step();
                // The count is read from the connection after step and before the statement
                // closes. It is 0 when no row has that id.
                return Integer.valueOf(SqliteUtils.changedRowCount(databaseConnection));
            } finally {
                // Closing in finally releases the statement even if binding or stepping throws.
                prepare.close();
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
