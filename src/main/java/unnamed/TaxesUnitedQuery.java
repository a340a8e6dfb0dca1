/*
 * Loads every row of the taxes_united table through a Room SQLite connection. invoke prepares the
 * statement, hands it to read and always closes it afterwards. read resolves the column indexes by
 * name once, then turns each row into a TaxUnitedEntity, parsing the history, details and document
 * type text through converters.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;

public final class TaxesUnitedQuery implements Function1 {
	@Override
	public final Object invoke(Object db) {
		try {
			SQLiteConnection connection = (SQLiteConnection) db;
			// A null connection throws NullPointerException before any statement is prepared.
			connection.getClass();
			SQLiteStatement _stmt = connection.prepare("SELECT * FROM taxes_united");
			try {
			    return read(_stmt);
			} finally {
				_stmt.close();
			}
		} catch (Throwable exception) {
			// Checked exceptions from preparing or reading pass through unchanged, though invoke
			// declares none.
			throw rethrowUnchecked(exception);
		}
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		throw (T) throwable;
	}

    /** Reads the rows of a statement over this table; the DAO's by-key queries share it. */
    static List read(SQLiteStatement _stmt) {
        // Each lookup throws when its column is missing, so a schema mismatch fails before any row
        // is read, and lookups by name survive column reordering.
        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
        int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        int _columnIndexOfAmountUpcoming = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount_upcoming");
        int _columnIndexOfHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history");
        int _columnIndexOfDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "details");
        int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_type");
        int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_number");
        ArrayList _result = new ArrayList();
        // step returns false after the last row, so an empty table gives an empty list.
        while (_stmt.step()) {
            Long _tmpAmountUpcoming;
            // _id and amount are read as primitive longs, so a SQL NULL there reads as 0.
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            String _tmpDescription = _stmt.getText(_columnIndexOfDescription);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            // amount_upcoming is the one nullable number: SQL NULL becomes a null Long rather than
            // the 0 that getLong would return.
            if (_stmt.isNull(_columnIndexOfAmountUpcoming)) {
                _tmpAmountUpcoming = null;
            } else {
                long _tmp = _stmt.getLong(_columnIndexOfAmountUpcoming);
                _tmpAmountUpcoming = Long.valueOf(_tmp);
            }

            // History and details are stored as text and parsed into lists. Their format is
            // defined by the converters.
            List _tmpHistory = TaxEntity.TaxPayInfoListConverter.INSTANCE.parseTaxPayInfos(_stmt.getText(_columnIndexOfHistory));
            List _tmpDetails = TaxEntity.TaxDetailsConverter.INSTANCE.parseDetails(_stmt.getText(_columnIndexOfDetails));
            Tax.Document.Type _tmpDocument_type = TaxDocumentEntity.DocumentTypeParser.INSTANCE.parse(_stmt.getText(_columnIndexOfType));
            String _tmpDocument_number = _stmt.getText(_columnIndexOfNumber);
            // Document type and number are grouped into one TaxDocumentEntity embedded in the
            // entity.
            TaxDocumentEntity _tmpDocument = new TaxDocumentEntity(_tmpDocument_type, _tmpDocument_number);
            // Constructor order differs from column order: the document comes third, before amount
            // and amount_upcoming.
            _result.add(new TaxUnitedEntity(_tmpId, _tmpDescription, _tmpDocument, _tmpAmount, _tmpAmountUpcoming, _tmpHistory, _tmpDetails));
        }

        return _result;
    }
}
