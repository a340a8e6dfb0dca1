/*
 * Database step that overwrites the email column of the user row whose _id is 1 with the given
 * string, run as a function over an open SQLite connection; it returns Unit and touches no other
 * rows.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmailUpdater implements Function1 {
    public final String email;

    public EmailUpdater(String email) {
        this.email = email;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            String email = this.email;
            SQLiteConnection connection = (SQLiteConnection) object;
            connection.getClass();
            // The row id is fixed in the SQL; only the email is bound, as parameter 1.
            String sqlStatement = "UPDATE user SET email = ? WHERE _id = 1";
            SQLiteStatement statement = connection.prepare(sqlStatement);
            try {
                statement.bindText(1, email);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
