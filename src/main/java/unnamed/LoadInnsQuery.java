/*
 * Reads every row of the inn table, ordered by _id, into a list of InnEntity objects using the
 * SQLiteConnection passed to invoke. Column positions are resolved by name once, and then each
 * step copies one row. An empty table yields an empty list.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LoadInnsQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            SQLiteStatement statement = connection.prepare("SELECT * FROM inn ORDER BY _id");
            ArrayList inns;
            try {
                // Throws if any named column is missing, before any row is read.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int surnameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surname");
                int patronymicIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patronymic");
                int profileDocumentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_document_id");
                int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "display_name");
                inns = new ArrayList();
                // step returns false once no rows remain, which ends the loop.
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String number = statement.getText(numberIndex);
                    String name = statement.getText(nameIndex);
                    String surname = statement.getText(surnameIndex);
                    String patronymic = statement.getText(patronymicIndex);
                    long profileDocumentId = statement.getLong(profileDocumentIdIndex);
                    // Only display_name is checked for SQL NULL; the other columns are read
                    // directly.
                    String displayName = statement.isNull(displayNameIndex) ? null : statement.getText(displayNameIndex);
                    inns.add(new InnEntity(id, number, name, surname, patronymic, profileDocumentId, displayName));
                }
            } finally {
                // Runs whether or not a read throws, so the statement is closed on every path,
                // including the failing one.
                statement.close();
            }
            return inns;
        } catch (Throwable th) {
            // The throw keyword lets the catch block end without a return value. sneakyThrow
            // itself never returns and rethrows th unchanged, whether it is checked or unchecked.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
