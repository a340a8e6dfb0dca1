/*
 * Loads every row of the dl table over a Room SQLite connection and maps each row into a DlEntity.
 * invoke prepares the query and hands the statement to read, and the statement is closed whether
 * reading succeeds or throws. Any throwable is passed on unchanged. read finds every column index
 * by name once, then steps through the rows and builds entities in cursor order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DlQueryFunction implements Function1<SQLiteConnection, List<? extends DlEntity>> {
    @Override
    public final List<DlEntity> invoke(SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare("SELECT * FROM dl");
            try {
                return read(statement);
            } finally {
                // The statement is released here even when read throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /** Reads every row the statement yields; findById shares it. */
    static List<DlEntity> read(SQLiteStatement statement) {
        // Each lookup throws if its named column is absent from the result, so a schema mismatch
        // fails before any row is read.
        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int profileDocumentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_document_id");
        int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
        int issueDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issue_date");
        int experienceStartDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "experience_start_date");
        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
        int surnameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surname");
        int patronymicIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patronymic");
        int finesLoadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_fines_loaded");
        // An empty table gives an empty list, not null.
        List entities = new ArrayList();
        while (statement.step()) {
            // is_fines_loaded is stored as an integer and any non-zero value maps to true, e.g. 1
            // gives true and 0 gives false.
            entities.add(new DlEntity(statement.getLong(idIndex), statement.getLong(profileDocumentIdIndex), statement.getText(numberIndex), statement.getText(issueDateIndex), statement.getText(experienceStartDateIndex), statement.getText(nameIndex), statement.getText(surnameIndex), statement.getText(patronymicIndex), (int) statement.getLong(finesLoadedIndex) != 0));
        }
        return entities;
    }

    // rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
