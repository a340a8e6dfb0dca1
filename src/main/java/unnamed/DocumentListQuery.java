package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every row of table dc into a new list of DcEntity, in the order the statement yields them.
 * An empty table gives an empty list, not null.
 */
public final class DocumentListQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection databaseConnection = (SQLiteConnection) obj;
        // getClass() serves as a null check, so a null connection fails before any SQL is
        // compiled.
        databaseConnection.getClass();
        SQLiteStatement compileStatement = databaseConnection.prepare("SELECT * FROM dc");
        try {
            // Column indexes are resolved once, before stepping, and reused for every row.
            int requireColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "_id");
            int requireColumnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "transport_id");
            int requireColumnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "number");
            int requireColumnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "issue_date");
            ArrayList arrayList = new ArrayList();
            while (compileStatement.step()) {
                long j = compileStatement.getLong(requireColumnIndex);
                long j2 = compileStatement.getLong(requireColumnIndex2);
                String string = compileStatement.getText(requireColumnIndex3);
                String string2 = compileStatement.getText(requireColumnIndex4);
                arrayList.add(new DcEntity(j, j2, string, string2));
            }
            return arrayList;
        } finally {
            compileStatement.close();
        }
    }
}
