/*
 * Function run against a database connection: compiles the stored SQL, binds each argument as a
 * long at positions counting up from 1, steps the statement once and returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementBinder implements Function1 {
    public final List $bindArgs;
    public final String $sql;

    public StatementBinder(String str, List list) {
        this.$sql = str;
        this.$bindArgs = list;
    }

    public final Object invoke(Object obj) {
        DatabaseConnection connection = (DatabaseConnection) obj;
        SqliteStatement statement = connection.compileStatement(this.$sql);
        try {
            int i = 1;
            for (Object arg : this.$bindArgs) {
                // Every bind argument must be a Number; anything else fails the cast with
                // ClassCastException.
                statement.bindLong(i, ((Number) arg).longValue());
                i++;
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // Closed in finally so the statement is released even when binding or stepping throws.
            statement.close();
        }
    }
}
