/*
 * Runs against a SQLite connection to load the row of the inn table whose _id equals the stored
 * id. It maps that row to an InnEntity, or returns null when no row matches.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class InnByIdQuery implements Function1 {
	@Override
	public final Object invoke(Object o) {
		long id = this.id;
		SQLiteConnection connection = (SQLiteConnection) o;
		SQLiteStatement _stmt = connection.prepare("SELECT * FROM inn WHERE _id = ?");
		try {
			_stmt.bindLong(1, id);
			// Each column index is resolved by name and throws if the result lacks that column, so
			// a result missing any of the seven columns fails before any row is read.
			final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
			final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
			final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
			final int _columnIndexOfSurname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surname");
			final int _columnIndexOfPatronymic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "patronymic");
			final int _columnIndexOfProfileDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_document_id");
			final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_name");
			final InnEntity _result;
			// Only one step runs, so only the first matching row is read and any further rows are
			// ignored.
			if (_stmt.step()) {
				final long _tmpId = _stmt.getLong(_columnIndexOfId);
				final String _tmpNumber = _stmt.getText(_columnIndexOfNumber);
				final String _tmpName = _stmt.getText(_columnIndexOfName);
				final String _tmpSurname = _stmt.getText(_columnIndexOfSurname);
				final String _tmpPatronymic = _stmt.getText(_columnIndexOfPatronymic);
				final long _tmpProfileDocumentId = _stmt.getLong(_columnIndexOfProfileDocumentId);
				final String _tmpDisplayName;
				// Only display_name is checked for SQL NULL, which it keeps as null; the other
				// text columns are read as given.
				if (_stmt.isNull(_columnIndexOfDisplayName)) {
					_tmpDisplayName = null;
				} else {
					_tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
				}
				_result = new InnEntity(_tmpId,_tmpNumber,_tmpName,_tmpSurname,_tmpPatronymic,_tmpProfileDocumentId,_tmpDisplayName);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The statement closes in finally, so it is released whether the read succeeds or
			// throws.
			_stmt.close();
		}
	}

	public final long id;

	public InnByIdQuery(long id) {
		this.id = id;
	}
}
