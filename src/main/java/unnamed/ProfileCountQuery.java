/*
 * Counts profile rows with a non-null _id over the given SQLite connection, closing the statement
 * whether or not reading throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class ProfileCountQuery implements Function1<SQLiteConnection, Integer> {
    @Override
    public final Integer invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT COUNT(_id) FROM profile");
        int count;
        try {
            // An aggregate query yields one row; the 0 fallback covers step returning false.
            count = statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
        return count;
    }
}
