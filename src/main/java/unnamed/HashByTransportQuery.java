package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

/**
 * Loads the hash row for one transport id, using the database connection passed as the argument.
 */
public final class HashByTransportQuery implements Function1 {

    public final long transportId;

    @Override
    public final Object invoke(Object o) {
        long transportId = this.transportId;
        SQLiteConnection databaseConnection = (SQLiteConnection) o;
        // The statement is closed in finally, so it is released whether a row is read, none is
        // found, or a column lookup throws.
        SQLiteStatement prepare = databaseConnection.prepare(
                "SELECT * FROM hash WHERE transport_id = ?");
        try {
            prepare.bindLong(1, transportId);
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "transport_id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "dl_id");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "inn_id");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "type");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "version");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "_id");
            HashEntity hashEntity = null;
            // Only the first matching row is read. Later matches are ignored, and no match returns
            // null.
            if (prepare.step()) {
                Long valueOf = prepare.isNull(columnIndexOrThrow) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow));
                Long valueOf2 = prepare.isNull(columnIndexOrThrow2) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow2));
                Long valueOf3 = prepare.isNull(columnIndexOrThrow3) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow3));
                String text = prepare.getText(columnIndexOrThrow4);
                String string = prepare.isNull(columnIndexOrThrow5) ? null : prepare.getText(columnIndexOrThrow5);
                HashEntity hashEntity2 = new HashEntity(valueOf, valueOf2, valueOf3, text, string);
                // The row id is set after construction because the constructor does not take it.
                hashEntity2.setId(prepare.getLong(columnIndexOrThrow6));
                hashEntity = hashEntity2;
            }
            return hashEntity;
        } finally {
            prepare.close();
        }
    }

    public HashByTransportQuery(long transportId) {
        this.transportId = transportId;
    }
}
