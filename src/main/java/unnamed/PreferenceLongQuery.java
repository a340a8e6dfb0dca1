/*
 * Reads the long_value column of the Preference row with the given key, returning null when no row
 * matches or the column is NULL.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PreferenceLongQuery implements Function1<DatabaseConnection, Long> {

    public final String key;

    public PreferenceLongQuery(String key) {
        this.key = key;
    }

    @Override
    public final Long invoke(DatabaseConnection db) {
        try {
            db.getClass();
            SqliteStatement statement = db.compileStatement("SELECT long_value FROM Preference where `key`=?");

            try {
                statement.bindString(1, key);

                // Only the first row is read, and step() returns false when no row matches.
                if (statement.step() && !statement.isNull(0)) {
                    return statement.getLong(0);
                }

                return null;
            } finally {
                // Closing in finally releases the statement on a hit, on a miss and when an
                // exception is thrown.
                statement.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
