package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LoadDocumentsFunction implements Function1 {

    @Override
    public final Object invoke(Object sqlDatabase) {
        // Null check: a null database throws NullPointerException here.
        sqlDatabase.getClass();
        SqliteStatement statement = ((DatabaseConnection) sqlDatabase).compileStatement(
                        "SELECT * FROM document");
            try {
                int idColumn = ColumnIndexResolver.requireColumnIndex(statement, "_id");
                int profileIdColumn = ColumnIndexResolver.requireColumnIndex(statement, "profile_id");
                // Builds one ProfileDocumentEntity per row, in result order. An empty table gives
                // an empty list.
                ArrayList entities = new ArrayList();
                while (statement.step()) {
                    long id = statement.getLong(idColumn);
                    long profileId = statement.getLong(profileIdColumn);
                    ProfileDocumentEntity profileDocumentEntity =
                            new ProfileDocumentEntity(id, profileId);
                    entities.add(profileDocumentEntity);
                }
                return entities;
            } finally {
                // The statement is closed even when reading fails.
                statement.close();
            }
    }
}
