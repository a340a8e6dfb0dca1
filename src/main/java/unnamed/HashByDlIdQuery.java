/*
 * Query function that takes an SQLite connection, loads the hash row whose dl_id matches the
 * stored id and maps it to a HashEntity. It returns null when no row matches. The statement is
 * closed in a finally block on every path, and any throwable is rethrown unchecked, so invoke
 * needs no throws clause.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class HashByDlIdQuery implements Function1 {
    public final long dlId;

    public HashByDlIdQuery(long dlId) {
        this.dlId = dlId;
    }

    @Override
    public Object invoke(final Object connectionObject) {
        try {
            long dlId = this.dlId;
            SQLiteConnection connection = (SQLiteConnection) connectionObject;
            SQLiteStatement statement = connection.prepare("SELECT * FROM hash WHERE dl_id = ?");
            HashEntity result = null;
            try {
                statement.bindLong(1, dlId);
                // Column indexes are looked up by name because the query selects *, so column
                // order is not fixed here; a missing column throws.
                int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
                int dlIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dl_id");
                int innIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inn_id");
                int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                // Only the first row is read, even when several rows share the dl_id.
                if (statement.step()) {
                    Long transportId = statement.isNull(transportIdIndex) ? null : Long.valueOf(statement.getLong(transportIdIndex));
                    Long rowDlId = statement.isNull(dlIdIndex) ? null : Long.valueOf(statement.getLong(dlIdIndex));
                    Long innId = statement.isNull(innIdIndex) ? null : Long.valueOf(statement.getLong(innIdIndex));
                    // transport_id, dl_id, inn_id and version become null when the column holds
                    // SQL NULL; type is read directly as text.
                    String type = statement.getText(typeIndex);
                    String version = statement.isNull(versionIndex) ? null : statement.getText(versionIndex);
                    result = new HashEntity(transportId, rowDlId, innId, type, version);
                    // The _id is set after construction because the HashEntity constructor does
                    // not take it.
                    result.setId(statement.getLong(idIndex));
                }
            } finally {
                statement.close();
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
