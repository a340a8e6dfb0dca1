package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Loads every passport row into a list ordered by _id. An empty table gives an empty list.
 */
public final class PassportQuery implements Function1 {
    @Override
    public final Object invoke(Object apply) {
        DatabaseConnection it = (DatabaseConnection) apply;
        it.getClass();
        final String _sql = "SELECT * FROM passport ORDER BY _id";
        final SqliteStatement _stmt = it.compileStatement(_sql);
        try {
            // Columns are looked up by name once, before the loop, so the query does not depend on
            // the table's column order.
            final int _cursorIndexOfId = ColumnIndexResolver.requireColumnIndex(_stmt, "_id");
            final int _cursorIndexOfProfileDocumentId = ColumnIndexResolver.requireColumnIndex(_stmt, "profile_document_id");
            final int _cursorIndexOfSurname = ColumnIndexResolver.requireColumnIndex(_stmt, "surname");
            final int _cursorIndexOfName = ColumnIndexResolver.requireColumnIndex(_stmt, "name");
            final int _cursorIndexOfPatronymic = ColumnIndexResolver.requireColumnIndex(_stmt, "patronymic");
            final int _cursorIndexOfBirthday = ColumnIndexResolver.requireColumnIndex(_stmt, "birthday");
            final int _cursorIndexOfNumber = ColumnIndexResolver.requireColumnIndex(_stmt, "number");
            final int _cursorIndexOfDisplayName = ColumnIndexResolver.requireColumnIndex(_stmt, "display_name");
            final List<PassportEntity> _result = new ArrayList<PassportEntity>();
            // step() returns false once the rows run out. Each row becomes one PassportEntity in
            // query order.
            while (_stmt.step()) {
                final PassportEntity _item;
                final long _tmpId;
                _tmpId = _stmt.getLong(_cursorIndexOfId);
                final long _tmpProfileDocumentId;
                _tmpProfileDocumentId = _stmt.getLong(_cursorIndexOfProfileDocumentId);
                final String _tmpSurname;
                // Text columns other than display_name are read without a null check. Birthday is
                // read as a long.
                _tmpSurname = _stmt.getString(_cursorIndexOfSurname);
                final String _tmpName;
                _tmpName = _stmt.getString(_cursorIndexOfName);
                final String _tmpPatronymic;
                _tmpPatronymic = _stmt.getString(_cursorIndexOfPatronymic);
                final long _tmpBirthday;
                _tmpBirthday = _stmt.getLong(_cursorIndexOfBirthday);
                final String _tmpNumber;
                _tmpNumber = _stmt.getString(_cursorIndexOfNumber);
                final String _tmpDisplayName;
                // display_name is the only column read as nullable; its absence yields a null
                // field rather than a read of a missing value.
                if (_stmt.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _stmt.getString(_cursorIndexOfDisplayName);
                }
                _item = new PassportEntity(_tmpId,_tmpProfileDocumentId,_tmpSurname,_tmpName,_tmpPatronymic,_tmpBirthday,_tmpNumber,_tmpDisplayName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
