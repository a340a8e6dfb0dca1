/*
 * Runs one SQL statement on an androidx SQLiteConnection, binding each id in the list as a long to
 * consecutive placeholders, then steps it once and closes it. Every element must be a Number
 * because each is cast before longValue() is called.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsertIdsQuery implements Function1 {

    public final String sql;
    public final List ids;

    public InsertIdsQuery(String sql, List ids) {
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection databaseConnection = (SQLiteConnection) obj;
            SQLiteStatement statement = databaseConnection.prepare(this.sql);
            try {
                Iterator it = this.ids.iterator();
                // Indexes start at 1, so ids [7, 9] bind 7 to the first placeholder and 9 to the
                // second.
                int i = 1;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Number number = (Number) it.next();
                    statement.bindLong(i, number.longValue());
                    i++;
                }
                // One step() is enough because no rows are read, and an empty list steps the
                // statement with nothing bound.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                // Closing in finally releases the statement even when a bind or step throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
