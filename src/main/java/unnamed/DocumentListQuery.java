package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every row of table dc into a new list of DcEntity, in the order the statement yields them.
 * An empty table gives an empty list, not null.
 */
public final class DocumentListQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        // getClass() serves as a null check, so a null connection fails before any SQL is
        // compiled.
        databaseConnection.getClass();
        SqliteStatement compileStatement = databaseConnection.compileStatement("SELECT * FROM dc");
        try {
            // Column indexes are resolved once, before stepping, and reused for every row.
            int requireColumnIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "_id");
            int requireColumnIndex2 = ColumnIndexResolver.requireColumnIndex(compileStatement, "transport_id");
            int requireColumnIndex3 = ColumnIndexResolver.requireColumnIndex(compileStatement, "number");
            int requireColumnIndex4 = ColumnIndexResolver.requireColumnIndex(compileStatement, "issue_date");
            ArrayList arrayList = new ArrayList();
            while (compileStatement.step()) {
                long j = compileStatement.getLong(requireColumnIndex);
                long j2 = compileStatement.getLong(requireColumnIndex2);
                String string = compileStatement.getString(requireColumnIndex3);
                String string2 = compileStatement.getString(requireColumnIndex4);
                arrayList.add(new DcEntity(j, j2, string, string2));
            }
            return arrayList;
        } finally {
            compileStatement.close();
        }
    }
}
