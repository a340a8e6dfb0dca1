/*
 * Qn implementation that returns al.a's result for the given database, plus a helper that joins
 * three strings into one StringBuilder.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import io.appmetrica.analytics.impl.Qn;

public final class DatabaseSchemaCheck implements Qn {
    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    @Override // io.appmetrica.analytics.impl.Qn
    public boolean a(SQLiteDatabase database) {
        return io.appmetrica.analytics.impl.al.a(database);
    }
}
