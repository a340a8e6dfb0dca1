/*
 * Function applied to a database connection that sets the stop_reason column of one workspec row,
 * chosen by id, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopReasonUpdate implements Function1 {
    public final int stopReason;
    public final String workSpecId;

    public StopReasonUpdate(int stopReason, String workSpecId) {
        this.stopReason = stopReason;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object database) {
        try {
            DatabaseConnection database2 = (DatabaseConnection) database;
            database2.getClass();
            SqliteStatement statement = database2.compileStatement("UPDATE workspec SET stop_reason=? WHERE id=?");
            // The int reason is widened to long for bindLong; placeholders are numbered from 1.
            long l = this.stopReason;
            try {
                statement.bindLong(1, l);
                statement.bindString(2, this.workSpecId);
                statement.step();
            } finally {
                // Runs even when binding or stepping throws, so the statement is always closed.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
