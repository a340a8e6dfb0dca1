/*
 * Looks up the order id linked to one fine id, running the query on a given database connection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OrderIdByFineQuery implements Function1 {
    public final long fineId;

    public OrderIdByFineQuery(long fineId) {
        this.fineId = fineId;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((DatabaseConnection) obj);
    }

    public final Long invoke(DatabaseConnection _connection) {
        _connection.getClass();
        // Only the first row is read. The result is null when no row matches or when _id is NULL.
        SqliteStatement statement = _connection.compileStatement("SELECT _id FROM orders WHERE fine_id = ?");
        try {
            statement.bindLong(1, this.fineId);
            Long l = null;
            if (statement.step()) {
                if (!statement.isNull(0)) {
                    l = Long.valueOf(statement.getLong(0));
                }
            }
            return l;
        } finally {
            statement.close();
        }
    }
}
