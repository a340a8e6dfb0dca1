/*
 * Database callback that stops one work spec by id and returns how many rows changed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class WorkSpecStopper implements Function1 {
    public final String workSpecId;

    public WorkSpecStopper(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            DatabaseConnection connection = (DatabaseConnection) obj;
            // A row in state 1 gets stop_reason 1 and any other state gets -256; every matched row
            // moves to state 5.
            SqliteStatement statement = connection.compileStatement("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
            try {
                statement.bindString(1, this.workSpecId);
                statement.step();
                // The count is read on the same connection right after the step, before the
                // statement closes.
                return Integer.valueOf(WorkSpecQueries.getChangeCount(connection));
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
