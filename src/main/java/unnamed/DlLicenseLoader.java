package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Loads every row of the dl table as a DlEntity, in the order the statement returns them.
 */
public final class DlLicenseLoader implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection it = (DatabaseConnection) obj;
        SqliteStatement statement = it.compileStatement("SELECT * FROM dl");
        try {
            // Column indexes are looked up once, before stepping through rows, and reused for
            // every row.
            int idIndex = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            int profileDocumentIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "profile_document_id");
            int numberIndex = ColumnIndexResolver.requireColumnIndex(statement, "number");
            int issueDateIndex = ColumnIndexResolver.requireColumnIndex(statement, "issue_date");
            int experienceStartDateIndex = ColumnIndexResolver.requireColumnIndex(statement, "experience_start_date");
            int nameIndex = ColumnIndexResolver.requireColumnIndex(statement, "name");
            int surnameIndex = ColumnIndexResolver.requireColumnIndex(statement, "surname");
            int patronymicIndex = ColumnIndexResolver.requireColumnIndex(statement, "patronymic");
            int isFinesLoadedIndex = ColumnIndexResolver.requireColumnIndex(statement, "is_fines_loaded");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                long profileDocumentId = statement.getLong(profileDocumentIdIndex);
                String number = statement.getString(numberIndex);
                String issueDate = statement.getString(issueDateIndex);
                String experienceStartDate = statement.getString(experienceStartDateIndex);
                String name = statement.getString(nameIndex);
                String surname = statement.getString(surnameIndex);
                String patronymic = statement.getString(patronymicIndex);
                // SQLite has no boolean type; any nonzero stored value counts as loaded.
                boolean isFinesLoaded = (int) statement.getLong(isFinesLoadedIndex) != 0;
                boolean finesLoaded = isFinesLoaded;
                result.add(new DlEntity(id, profileDocumentId, number, issueDate, experienceStartDate, name, surname, patronymic, finesLoaded));
            }
            // An empty table gives an empty list, not null.
            return result;
        } finally {
            // The statement is closed even when a column lookup or a read throws.
            statement.close();
        }
    }
}
