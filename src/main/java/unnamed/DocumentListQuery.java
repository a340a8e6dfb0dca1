/*
 * Loads every row of table dc through the SQLiteConnection passed as the Function1 argument and
 * maps each row to a DcEntity. The entities are returned as an ArrayList in the order the
 * statement steps through the rows, so an empty table yields an empty list.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DocumentListQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Throws NullPointerException for a null connection before any statement is prepared.
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM dc");
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // here and the finally block still closes the statement.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
            int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
            int issueDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issue_date");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                long transportId = statement.getLong(transportIdIndex);
                String number = statement.getText(numberIndex);
                String issueDate = statement.getText(issueDateIndex);
                result.add(new DcEntity(id, transportId, number, issueDate));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
