/*
 * Reads every row of the dl table through an androidx SQLite connection and maps each row to a
 * DlEntity, returning them as a list in the order the statement yields them. Column positions are
 * looked up by name once before stepping, so a missing column throws before any row is read. The
 * statement is closed in finally whether reading succeeds or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DrivingLicenseQuery implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        SQLiteConnection connection = (SQLiteConnection) receiver;
        connection.getClass();

        SQLiteStatement statement = connection.prepare("SELECT * FROM dl");
        try {
            int entityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            int profileDocumentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_document_id");
            int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
            int issueDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issue_date");
            int experienceStartDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "experience_start_date");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int surnameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surname");
            int patronymicIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patronymic");
            int isFinesLoadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_fines_loaded");
            ArrayList entities = new ArrayList();
            // step moves to the next row and returns false after the last one, so an empty table
            // yields an empty list.
            while (statement.step()) {
                long entityId = statement.getLong(entityIdIndex);
                long profileDocumentId = statement.getLong(profileDocumentIdIndex);
                String number = statement.getText(numberIndex);
                String issueDate = statement.getText(issueDateIndex);
                String experienceStartDate = statement.getText(experienceStartDateIndex);
                String name = statement.getText(nameIndex);
                String surname = statement.getText(surnameIndex);
                String patronymic = statement.getText(patronymicIndex);
                long rawIsFinesLoaded = statement.getLong(isFinesLoadedIndex);
                // is_fines_loaded is stored as an integer and is true when its value narrowed to
                // int is nonzero. For example, 1 gives true and 0 gives false.
                boolean isFinesLoaded = ((int) rawIsFinesLoaded) != 0;
                // The nine values are passed in the order they were read.
                DlEntity dlEntity = new DlEntity(entityId, profileDocumentId, number, issueDate, experienceStartDate, name, surname, patronymic, isFinesLoaded);
                entities.add(dlEntity);
            }

            return entities;
        } finally {
            statement.close();
        }
    }
}
