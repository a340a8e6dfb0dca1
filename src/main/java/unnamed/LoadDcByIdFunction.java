/*
 * Fetches the dc row with the given _id and maps it to an entity, or returns null when no row
 * matches.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class LoadDcByIdFunction implements Function1 {
    public final long id;

    public LoadDcByIdFunction(long id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM dc WHERE _id = ?");
        try {
            statement.bindLong(1, this.id);
            // Indexes are resolved by name once before stepping, so the reads do not depend on
            // column order.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
            int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
            int issueDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issue_date");
            // Only the first matching row is read; false from step means no match.
            return statement.step() ? new DcEntity(statement.getLong(idIndex), statement.getLong(transportIdIndex), statement.getText(numberIndex), statement.getText(issueDateIndex)) : null;
        } finally {
            // Closed in finally, also when a lookup or read throws.
            statement.close();
        }
    }
}
