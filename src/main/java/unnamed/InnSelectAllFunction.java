/*
 * Loads every row of the inn table over an SQLiteConnection and maps each one into an InnEntity.
 * invoke prepares the select, hands the statement to read, and closes it whatever happens. read
 * resolves each column index by name once, then steps through the rows building the list.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class InnSelectAllFunction implements Function1 {
    @Override
    public final Object invoke(final Object connection) {
        try {
            final SQLiteConnection _connection = (SQLiteConnection) connection;
            final SQLiteStatement cursor = _connection.prepare("SELECT * FROM inn");
            ArrayList list;
            try {
                list = read(cursor);
            } finally {
                // Closed in finally, so the statement is released even when mapping a row throws.
                cursor.close();
            }
            return list;
        } catch (Throwable thrown) {
            // Rethrows the original failure, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Reads the inn rows a statement yields; the DAO's by-number queries share it. */
    static ArrayList read(SQLiteStatement cursor) {
        ArrayList list;
        // Indexes are resolved by name before the loop, so a missing column throws before any row
        // is read, and the column order of the result set does not matter.
        final int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "_id");
        final int columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "number");
        final int columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "name");
        final int columnIndexOfSurname = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "surname");
        final int columnIndexOfPatronymic = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "patronymic");
        final int columnIndexOfProfileDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "profile_document_id");
        final int columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "display_name");
        list = new ArrayList<>();
        // step moves to the next row and returns false after the last one, so an empty table
        // yields an empty list, not null.
        while (cursor.step()) {
            final long id = cursor.getLong(columnIndexOfId);
            final String number = cursor.getText(columnIndexOfNumber);
            final String name = cursor.getText(columnIndexOfName);
            final String surname = cursor.getText(columnIndexOfSurname);
            final String patronymic = cursor.getText(columnIndexOfPatronymic);
            final long profileDocumentId = cursor.getLong(columnIndexOfProfileDocumentId);
            // display_name is the only column checked for SQL NULL, which becomes a Java null; the
            // other columns are read with no such check.
            final String displayName = cursor.isNull(columnIndexOfDisplayName) ? null : cursor.getText(columnIndexOfDisplayName);
            list.add(new InnEntity(id, number, name, surname, patronymic, profileDocumentId, displayName));
        }
        return list;
    }
}
