/*
 * Looks up one profile row by id on a SQLite connection. It returns a ProfileEntity carrying that
 * id, or null when no row matches. The statement is closed in finally whether the lookup succeeds
 * or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class ProfileIdQuery
implements Function1 {
    public final long profileId;

    public ProfileIdQuery(long profileId) {
        this.profileId = profileId;
    }

    @Override
    public final Object invoke(Object connection) {
        long profileId = this.profileId;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM profile WHERE _id = ?");
        ProfileEntity profile;
        try {
            // Bind indexes start at 1, so this fills the single placeholder in the WHERE clause.
            statement.bindLong(1, profileId);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            // Only the first row is read; if step returns false, the result is null.
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                profile = new ProfileEntity(id);
            } else {
                profile = null;
            }
        } finally {
            statement.close();
        }
        return profile;
    }
}
