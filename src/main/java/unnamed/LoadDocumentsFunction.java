/*
 * Reads every row of the document table through a Room SQLiteConnection and returns them as a list
 * of ProfileDocumentEntity built from the _id and profile_id columns.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LoadDocumentsFunction implements Function1 {

    @Override
    public final Object invoke(Object sqlDatabase) {
        // Null check: a null connection throws here before any statement is prepared.
        sqlDatabase.getClass();
        SQLiteStatement statement = ((SQLiteConnection) sqlDatabase).prepare(
                        "SELECT * FROM document");
            try {
                // Column indexes are looked up once by name. A missing column throws before any
                // row is read, and the finally block still closes the statement.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int profileIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_id");
                ArrayList entities = new ArrayList();
                while (statement.step()) {
                    long id = statement.getLong(idColumn);
                    long profileId = statement.getLong(profileIdColumn);
                    ProfileDocumentEntity profileDocumentEntity =
                            new ProfileDocumentEntity(id, profileId);
                    entities.add(profileDocumentEntity);
                }
                // An empty table yields an empty list, not null.
                return entities;
            } finally {
                statement.close();
            }
    }
}
