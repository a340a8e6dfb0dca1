/*
 * Prepares the stored SQL on the given connection, binds each list value as a long at consecutive
 * positions, steps the statement once and closes it.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindLongsAndExecute implements Function1 {
    public final String $sql;
    /**
     * Each element must be a Number, or the cast in invoke throws and that error is rethrown.
     */
    public final List $values;

    public BindLongsAndExecute(String p0, List p1) {
        this.$sql = p0;
        this.$values = p1;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            DatabaseConnection connection = (DatabaseConnection) obj;
            SqliteStatement prepare = connection.prepare(this.$sql);
            try {
                // Statement parameters are numbered from 1.
                int i = 1;
                // Binding order follows list order, so values [5, 7] give bindLong(1, 5) and then
                // bindLong(2, 7).
                for (Object next : this.$values) {
                    prepare.bindLong(i, ((Number) next).longValue());
                    i++;
                }
                prepare.step();
            } finally {
                // Close runs even when binding or stepping throws.
                prepare.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
