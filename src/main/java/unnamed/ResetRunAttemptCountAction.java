/*
 * Function over a DbConnection that sets run_attempt_count to 0 on the workspec row whose id
 * equals workSpecId, and returns the changed-row count from the connection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResetRunAttemptCountAction implements Function1 {
    public final String workSpecId;

    public ResetRunAttemptCountAction(String str) {
        this.workSpecId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            final String str = this.workSpecId;
            DbConnection connection = (DbConnection) obj;
            connection.getClass();
            DbStatement statement = connection.compileStatement("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
            try {
                // Index 1 binds the single ? placeholder, and step then executes the update.
                statement.bindString(1, str);
                statement.step();
                // The count is read from the connection right after step, before finally closes
                // the statement.
                return DbConnectionUtils.getChangedRowCount(connection);
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, passes through unchanged; the return type only
            // lets the call sit in a throw expression.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the statement without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
