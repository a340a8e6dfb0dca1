/*
 * Deletes one organization row by id when invoked with a SQLite connection, returning Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteOrganizationAction implements Function1 {
    public final long organizationId;

    public DeleteOrganizationAction(long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection it = (SQLiteConnection) obj;

            it.getClass();

            // The finally block closes the statement even when binding or stepping fails, so no
            // prepared statement is left open on the connection.
            SQLiteStatement statement = it.prepare("DELETE FROM organization WHERE _id = ?");
            try {
                statement.bindLong(1, this.organizationId);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the statement pass out unchanged rather than wrapped, which
            // the Function1 signature would not otherwise allow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
