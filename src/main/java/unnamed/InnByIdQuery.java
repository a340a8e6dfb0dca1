package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Loads one inn row by _id, or returns null when no row matches. The statement is closed in every
 * case, including when reading throws.
 */
public final class InnByIdQuery implements Function1 {
	@Override
	public final Object invoke(Object o) {
		long id = this.id;
		DatabaseConnection connection = (DatabaseConnection) o;
		SqliteStatement _stmt = connection.compileStatement("SELECT * FROM inn WHERE _id = ?");
		try {
			_stmt.bindLong(1, id);
			// Column positions are looked up by name, so they do not depend on the table's column
			// order.
			final int _columnIndexOfId = ColumnIndexResolver.requireColumnIndex(_stmt, "_id");
			final int _columnIndexOfNumber = ColumnIndexResolver.requireColumnIndex(_stmt, "number");
			final int _columnIndexOfName = ColumnIndexResolver.requireColumnIndex(_stmt, "name");
			final int _columnIndexOfSurname = ColumnIndexResolver.requireColumnIndex(_stmt, "surname");
			final int _columnIndexOfPatronymic = ColumnIndexResolver.requireColumnIndex(_stmt, "patronymic");
			final int _columnIndexOfProfileDocumentId = ColumnIndexResolver.requireColumnIndex(_stmt, "profile_document_id");
			final int _columnIndexOfDisplayName = ColumnIndexResolver.requireColumnIndex(_stmt, "display_name");
			final InnEntity _result;
			// Only the first matching row is read.
			if (_stmt.step()) {
				final long _tmpId = _stmt.getLong(_columnIndexOfId);
				final String _tmpNumber = _stmt.getString(_columnIndexOfNumber);
				final String _tmpName = _stmt.getString(_columnIndexOfName);
				final String _tmpSurname = _stmt.getString(_columnIndexOfSurname);
				final String _tmpPatronymic = _stmt.getString(_columnIndexOfPatronymic);
				final long _tmpProfileDocumentId = _stmt.getLong(_columnIndexOfProfileDocumentId);
				final String _tmpDisplayName;
				// Only display_name is checked for null. It is the one value that InnEntity may
				// receive as null.
				if (_stmt.isNull(_columnIndexOfDisplayName)) {
					_tmpDisplayName = null;
				} else {
					_tmpDisplayName = _stmt.getString(_columnIndexOfDisplayName);
				}
				_result = new InnEntity(_tmpId,_tmpNumber,_tmpName,_tmpSurname,_tmpPatronymic,_tmpProfileDocumentId,_tmpDisplayName);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	public final long id;

	public InnByIdQuery(long id) {
		this.id = id;
	}
}
