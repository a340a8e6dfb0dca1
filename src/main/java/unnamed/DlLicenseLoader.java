/*
 * Reads every row of the dl table through the given SQLite connection and maps each row to a
 * DlEntity. Returns them in an ArrayList in row order; an empty table yields an empty list.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DlLicenseLoader implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection it = (SQLiteConnection) obj;
        SQLiteStatement statement = it.prepare("SELECT * FROM dl");
        try {
            // Column positions are resolved by name once, before stepping. This means the order of
            // the SELECT * columns does not matter, and a missing column throws before any row is
            // read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            int profileDocumentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_document_id");
            int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
            int issueDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issue_date");
            int experienceStartDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "experience_start_date");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int surnameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surname");
            int patronymicIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patronymic");
            int isFinesLoadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_fines_loaded");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                long profileDocumentId = statement.getLong(profileDocumentIdIndex);
                String number = statement.getText(numberIndex);
                String issueDate = statement.getText(issueDateIndex);
                String experienceStartDate = statement.getText(experienceStartDateIndex);
                String name = statement.getText(nameIndex);
                String surname = statement.getText(surnameIndex);
                String patronymic = statement.getText(patronymicIndex);
                // Any nonzero stored flag, such as 1 or 2, reads as true; 0 reads as false.
                boolean finesLoaded = (int) statement.getLong(isFinesLoadedIndex) != 0;
                result.add(new DlEntity(id, profileDocumentId, number, issueDate, experienceStartDate, name, surname, patronymic, finesLoaded));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
