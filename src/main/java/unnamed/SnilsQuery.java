/*
 * Reads every row of the snils table ordered by _id into a list of SnilsEntity. invoke prepares
 * the statement and hands it to read, which maps the rows. The statement is closed in a finally
 * block even when mapping fails, and any throwable reaches the caller unchecked.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SnilsQuery implements Function1 {
    @Override
    public final Object invoke(Object dbParam) {
        try {
            SQLiteConnection db = (SQLiteConnection) dbParam;
            String _sql = "SELECT * FROM snils ORDER BY _id";
            SQLiteStatement _stmt = db.prepare(_sql);
            try {
                return read(_stmt);
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Reads the rows of a statement over this table; the DAO's by-key queries share it. */
    static List read(SQLiteStatement _stmt) {
        // Column indices are looked up by name once, before stepping, so the mapping does not
        // depend on the table's column order. Each lookup throws if the statement lacks that
        // column.
        int _columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
        int _columnIndex1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_document_id");
        int _columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        int _columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surname");
        int _columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        int _columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "patronymic");
        int _columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_name");
        ArrayList result = new ArrayList();
        while (_stmt.step()) {
            // _id, profile_document_id and number are read without null checks. surname, name,
            // patronymic and display_name become null when the column is NULL. Arguments follow
            // the order of the index lookups above.
            SnilsEntity _item = new SnilsEntity(_stmt.getLong(_columnIndex),
                    _stmt.getLong(_columnIndex1),
                    _stmt.getText(_columnIndex2),
                    _stmt.isNull(_columnIndex3) ? (String) null : _stmt.getText(_columnIndex3),
                    _stmt.isNull(_columnIndex4) ? (String) null : _stmt.getText(_columnIndex4),
                    _stmt.isNull(_columnIndex5) ? (String) null : _stmt.getText(_columnIndex5),
                    _stmt.isNull(_columnIndex6) ? (String) null : _stmt.getText(_columnIndex6));
            result.add(_item);
        }
        return result;
    }
}
