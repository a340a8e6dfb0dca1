/*
 * Runs one compiled SQL statement on the SupportSQLiteDatabase passed in as the connection. Each
 * id of the captured list is bound as a long parameter, in list order. Compiling, binding,
 * executing and closing all happen inside a single invoke call, which then returns Unit.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BindLongListFunction2 implements Function1 {
    public final String $query;
    public final List $ids$inlined;

    public BindLongListFunction2(String $query, List $ids$inlined) {
        this.$query = $query;
        this.$ids$inlined = $ids$inlined;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            List ids = this.$ids$inlined;
            SupportSQLiteDatabase database = (SupportSQLiteDatabase) connection;
            SupportSQLiteStatement _stmt = database.compileStatement(this.$query);
            try {
                Iterator iterator = ids.iterator();
                // SQLite parameter indexes start at 1, so the ids [7, 9] bind to ?1 and ?2; an
                // empty list binds nothing.
                int index = 1;
                while (iterator.hasNext()) {
                    _stmt.bindLong(index, ((Number) iterator.next()).longValue());
                    index++;
                }
                // Runs the statement once all ids are bound.
                _stmt.execute();
            } finally {
                // Closed in finally, so the statement is released even when a bind or the execute
                // throws.
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original failure, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
