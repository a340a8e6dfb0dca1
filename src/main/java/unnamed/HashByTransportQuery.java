/*
 * Database read, run as a function on an open connection, that fetches the hash row for one
 * transport id. It prepares a parameterized query, binds the id and looks up each column by name.
 * It then maps at most one row into a HashEntity, or returns null when no row matches. The
 * statement is closed on both success and failure.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class HashByTransportQuery implements Function1 {

    public final long transportId;

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        SQLiteStatement statement = connection.prepare(
                "SELECT * FROM hash WHERE transport_id = ?");
        try {
            // SQL parameters are 1-based, so index 1 is the single ? in the query.
            statement.bindLong(1, transportId);
            // Each lookup throws if the column is absent, before any row is read.
            int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
            int dlIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dl_id");
            int innIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inn_id");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            HashEntity hashEntity = null;
            // Only the first matching row is read; if two rows match, the first one stepped is
            // used and the other is ignored.
            if (statement.step()) {
                // Nullable columns are checked first, so SQL NULL becomes a null Long rather than
                // 0.
                Long rowTransportId = statement.isNull(transportIdIndex) ? null : Long.valueOf(statement.getLong(transportIdIndex));
                Long dlId = statement.isNull(dlIdIndex) ? null : Long.valueOf(statement.getLong(dlIdIndex));
                Long innId = statement.isNull(innIdIndex) ? null : Long.valueOf(statement.getLong(innIdIndex));
                String type = statement.getText(typeIndex);
                String version = statement.isNull(versionIndex) ? null : statement.getText(versionIndex);
                HashEntity entity = new HashEntity(rowTransportId, dlId, innId, type, version);
                // The row id is set after construction rather than passed to the constructor.
                entity.setId(statement.getLong(idIndex));
                hashEntity = entity;
            }
            return hashEntity;
        } finally {
            statement.close();
        }
    }

    public HashByTransportQuery(long transportId) {
        this.transportId = transportId;
    }
}
