/*
 * When invoked with a SQLiteConnection, loads every row of the organization table into a list of
 * OrganizationEntity, one per row, in the order step returns them. Column indexes are resolved by
 * name once, before stepping, and getColumnIndexOrThrow fails if a column is missing. An empty
 * table yields an empty list.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class OrganizationLoader2 implements Function1 {

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        SQLiteConnection connection = (SQLiteConnection)arg;
        SQLiteStatement statement = connection.prepare("SELECT * FROM organization");
        try {
            int columnIndexForId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            int columnIndexForProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_id");
            int columnIndexForName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int columnIndexForFirstText = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inn");
            int columnIndexForSecondText = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kpp");
            int columnIndexForAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
            int columnIndexForType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            ArrayList organizations = new ArrayList<>();
            // step returns false after the last row, which ends the loop.
            while(statement.step()) {
                // The type column is read as a long and narrowed to int by the cast.
                organizations.add(new OrganizationEntity(statement.getLong(columnIndexForId),
                        statement.getLong(columnIndexForProfileId),
                        statement.getText(columnIndexForName),
                        statement.getText(columnIndexForFirstText),
                        statement.getText(columnIndexForSecondText),
                        statement.getText(columnIndexForAddress),
                        ((int)statement.getLong(columnIndexForType))));
            }

            return organizations;
        }
        finally {
            // Closes the statement even when a read throws.
            statement.close();
        }
    }
}
