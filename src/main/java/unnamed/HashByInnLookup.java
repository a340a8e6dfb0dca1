/*
 * Looks up at most one hash row by inn id, as a function applied to an open SQLite connection. It
 * prepares a parameterized query, binds the stored id, resolves each column index by name and maps
 * the first row, if there is one, to a HashEntity with its row id set; with no match it returns
 * null. The statement is closed in the finally block whether the read succeeds or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class HashByInnLookup implements Function1 {
    public final long innId;

    public HashByInnLookup(long innId) {
        this.innId = innId;
    }

    @Override
    public Object invoke(Object o) {
        SQLiteConnection db = (SQLiteConnection) o;
        HashEntity result = null;

        SQLiteStatement ps = db.prepare("SELECT * FROM hash WHERE inn_id = ?");
        try {
            long innId = this.innId;
            ps.bindLong(1, innId);
            SQLiteStatement stmt = ps;
            // Each lookup by name throws when the result lacks that column, so a renamed column
            // fails here instead of reading the wrong data.
            int transportId_i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "transport_id");
            int dlId_i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "dl_id");
            int innId_i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "inn_id");
            int type_i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
            int version_i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "version");
            int rowId_i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "_id");
            SQLiteStatement s = stmt;
            // Only the first row is read; further rows with the same inn id are ignored.
            if (s.step()) {
                // Nullable columns become null Longs or Strings; type is read without a null test,
                // unlike the other columns.
                Long transportId = !s.isNull(transportId_i) ? s.getLong(transportId_i) : null;
                Long dlId = !s.isNull(dlId_i) ? s.getLong(dlId_i) : null;
                Long innId_v = !s.isNull(innId_i) ? s.getLong(innId_i) : null;
                String type = s.getText(type_i);
                String version = !s.isNull(version_i) ? s.getText(version_i) : null;
                HashEntity hashEntity = new HashEntity(transportId, dlId, innId_v, type, version);
                // The row id is set after construction, since the constructor takes no id.
                hashEntity.setId(s.getLong(rowId_i));
                result = hashEntity;
            } else {
                result = null;
            }
        } finally {
            ps.close();
        }
        return result;
    }
}
