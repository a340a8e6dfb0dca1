/*
 * Reads one row of the passport table for a fixed id, using the connection passed to invoke. It
 * maps the row to a PassportEntity, or returns null when no row has that id. The statement is
 * prepared, bound, stepped once and closed, in that order, and any throwable is rethrown
 * unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class PassportLoader implements Function1
{
    public final long passportId;
    
    public PassportLoader(final long passportId) {
        this.passportId = passportId;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            final long passportId = this.passportId;
            final SQLiteConnection connection = (SQLiteConnection) o;
            final SQLiteStatement preparedStatement = connection.prepare("SELECT * FROM passport WHERE _id = ?");
            try {
                // Parameter indexes start at 1; this binds the single ? to the id.
                preparedStatement.bindLong(1, passportId);
                // Column positions are found by name, so the order of SELECT * does not matter; a
                // missing column throws.
                final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "_id");
                final int profileDocumentIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "profile_document_id");
                final int surnameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "surname");
                final int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "name");
                final int patronymicColumn = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "patronymic");
                final int birthdayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "birthday");
                final int numberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "number");
                final int displayNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "display_name");
                String displayName = null;
                final PassportEntity passportEntity;
                // Only the first row is read, and any later rows are ignored.
                if (preparedStatement.step()) {
                    final long id = preparedStatement.getLong(idColumn);
                    final long profileDocumentId = preparedStatement.getLong(profileDocumentIdColumn);
                    final String surname = preparedStatement.getText(surnameColumn);
                    final String name = preparedStatement.getText(nameColumn);
                    final String patronymic = preparedStatement.getText(patronymicColumn);
                    final long birthday = preparedStatement.getLong(birthdayColumn);
                    final String number = preparedStatement.getText(numberColumn);
                    // display_name alone is checked for SQL NULL and stays null in that case; the
                    // other text columns are read directly.
                    if (!preparedStatement.isNull(displayNameColumn)) {
                        displayName = preparedStatement.getText(displayNameColumn);
                    }
                    passportEntity = new PassportEntity(id, profileDocumentId, surname, name, patronymic, birthday, number, displayName);
                }
                else {
                    passportEntity = null;
                }
                return passportEntity;
            }
            finally {
                // Closes the statement on every path, including when a column lookup or read
                // throws.
                preparedStatement.close();
            }
        }
        catch (final Throwable thrown) {
            // The throw keyword satisfies the compiler's flow check; sneakyThrow itself throws the
            // original throwable and never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
