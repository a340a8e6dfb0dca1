/*
 * Deletes the dl row whose _id equals rowId on the SQLiteConnection passed to invoke, and returns
 * Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DlDeleteById implements Function1 {
    /**
     * Bound to the statement's single placeholder; an id with no matching row deletes nothing.
     */
    public final long rowId;

    @Override
    public final Object invoke(Object o) {
        try {
            SQLiteConnection database = (SQLiteConnection) o;
            SQLiteStatement query = database.prepare("DELETE FROM dl WHERE _id = ?");

            try {
                query.bindLong(1, this.rowId);
                query.step();
            } finally {
                // Runs even when binding or stepping throws, so the prepared statement is always
                // released.
                query.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves invoke as the same throwable, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DlDeleteById(long rowId) {
        this.rowId = rowId;
    }
}
