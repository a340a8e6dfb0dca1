/*
 * Loads every row of the passport table, ordered by _id, as a list of PassportEntity objects.
 * invoke prepares the query on the given connection and passes the statement to read, which maps
 * rows to entities. The statement is closed in a finally block, so it is released even if reading
 * throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PassportQuery implements Function1 {
    @Override
    public final Object invoke(Object apply) {
        SQLiteConnection it = (SQLiteConnection) apply;
        it.getClass();
        final String _sql = "SELECT * FROM passport ORDER BY _id";
        final SQLiteStatement _stmt = it.prepare(_sql);
        try {
            return read(_stmt);
        } finally {
            _stmt.close();
        }
    }

    /** Reads the rows of a statement over this table; the DAO's by-key queries share it. */
    static List read(SQLiteStatement _stmt) {
        // Column positions are looked up by name once, before stepping, and getColumnIndexOrThrow
        // fails if a column is absent. The loop can then read every row by index.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
        final int _cursorIndexOfProfileDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_document_id");
        final int _cursorIndexOfSurname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surname");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfPatronymic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "patronymic");
        final int _cursorIndexOfBirthday = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birthday");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_name");
        final List<PassportEntity> _result = new ArrayList<PassportEntity>();
        // Each step advances one row. A query with no rows returns an empty list, never null.
        while (_stmt.step()) {
            final PassportEntity _item;
            final long _tmpId;
            _tmpId = _stmt.getLong(_cursorIndexOfId);
            final long _tmpProfileDocumentId;
            _tmpProfileDocumentId = _stmt.getLong(_cursorIndexOfProfileDocumentId);
            final String _tmpSurname;
            _tmpSurname = _stmt.getText(_cursorIndexOfSurname);
            final String _tmpName;
            _tmpName = _stmt.getText(_cursorIndexOfName);
            final String _tmpPatronymic;
            _tmpPatronymic = _stmt.getText(_cursorIndexOfPatronymic);
            final long _tmpBirthday;
            _tmpBirthday = _stmt.getLong(_cursorIndexOfBirthday);
            final String _tmpNumber;
            _tmpNumber = _stmt.getText(_cursorIndexOfNumber);
            final String _tmpDisplayName;
            // display_name is the only column checked for null. The other text columns are read
            // directly with getText.
            if (_stmt.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
            } else {
                _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
            }
            // The argument order must match the PassportEntity constructor: id, profile document
            // id, surname, name, patronymic, birthday, number, then display name.
            _item = new PassportEntity(_tmpId,_tmpProfileDocumentId,_tmpSurname,_tmpName,_tmpPatronymic,_tmpBirthday,_tmpNumber,_tmpDisplayName);
            _result.add(_item);
        }
        return _result;
    }
}
