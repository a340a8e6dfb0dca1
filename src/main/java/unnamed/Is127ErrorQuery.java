/*
 * Database callback that reads is_127_error for one transport id from the sts table and returns it
 * as a Boolean.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class Is127ErrorQuery implements Function1 {
    public final long transportId;

    public Is127ErrorQuery(long transportId) {
        this.transportId = transportId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            SQLiteStatement statement = connection.prepare("SELECT is_127_error FROM sts WHERE transport_id = ?");
            try {
                statement.bindLong(1, this.transportId);
                if (statement.step()) {
                    // Only the first row is read; a nonzero value such as 1 gives true, and 0
                    // gives false.
                    return Boolean.valueOf(((int) statement.getLong(0)) != 0);
                }
                // No matching row also gives false, so a missing row and a stored 0 cannot be told
                // apart.
                return Boolean.FALSE;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            // Checked exceptions from prepare or step are rethrown unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
