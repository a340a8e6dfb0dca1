package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Loads every row of the dl table as a DlEntity. An empty table yields an empty list.
 */
public final class DrivingLicenseQuery implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        DatabaseConnection connection = (DatabaseConnection) receiver;
        connection.getClass();

        SqliteStatement statement = connection.compileStatement("SELECT * FROM dl");
        try {
            // Column positions are resolved once, before the row loop, and every column here is
            // required.
            int entityIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            int profileDocumentIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "profile_document_id");
            int numberIndex = ColumnIndexResolver.requireColumnIndex(statement, "number");
            int issueDateIndex = ColumnIndexResolver.requireColumnIndex(statement, "issue_date");
            int experienceStartDateIndex = ColumnIndexResolver.requireColumnIndex(statement, "experience_start_date");
            int nameIndex = ColumnIndexResolver.requireColumnIndex(statement, "name");
            int surnameIndex = ColumnIndexResolver.requireColumnIndex(statement, "surname");
            int patronymicIndex = ColumnIndexResolver.requireColumnIndex(statement, "patronymic");
            int isFinesLoadedIndex = ColumnIndexResolver.requireColumnIndex(statement, "is_fines_loaded");
            ArrayList entities = new ArrayList();
            while (statement.step()) {
                long entityId = statement.getLong(entityIdIndex);
                long profileDocumentId = statement.getLong(profileDocumentIdIndex);
                String number = statement.getString(numberIndex);
                String issueDate = statement.getString(issueDateIndex);
                String experienceStartDate = statement.getString(experienceStartDateIndex);
                String name = statement.getString(nameIndex);
                String surname = statement.getString(surnameIndex);
                String patronymic = statement.getString(patronymicIndex);
                long rawIsFinesLoaded = statement.getLong(isFinesLoadedIndex);
                // The integer column becomes a boolean where non-zero means true. The long is cut
                // to int first, so only its low 32 bits count; 4294967296 reads as false.
                boolean isFinesLoaded = ((int) rawIsFinesLoaded) != 0;
                DlEntity dlEntity = new DlEntity(entityId, profileDocumentId, number, issueDate, experienceStartDate, name, surname, patronymic, isFinesLoaded);
                entities.add(dlEntity);
            }

            return entities;
        } finally {
            // The statement is closed even when reading a row throws.
            statement.close();
        }
    }
}
