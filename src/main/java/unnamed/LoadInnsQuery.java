package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every row of the inn table, ordered by _id, into InnEntity objects. An empty table gives
 * an empty list.
 */
public final class LoadInnsQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            SQLiteStatement compileStatement = connection.prepare("SELECT * FROM inn ORDER BY _id");
            ArrayList arrayList;
            try {
                // Column indices are resolved by name once, before the loop. A missing column
                // fails here, before any row is read.
                int index = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "_id");
                int index2 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "number");
                int index3 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "name");
                int index4 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "surname");
                int index5 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "patronymic");
                int index6 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "profile_document_id");
                int index7 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "display_name");
                arrayList = new ArrayList();
                while (compileStatement.step()) {
                    long j = compileStatement.getLong(index);
                    String text = compileStatement.getText(index2);
                    String text2 = compileStatement.getText(index3);
                    String text3 = compileStatement.getText(index4);
                    String text4 = compileStatement.getText(index5);
                    long j2 = compileStatement.getLong(index6);
                    // display_name is the only column checked for NULL here. The other columns are
                    // read directly.
                    String text5 = compileStatement.isNull(index7) ? null : compileStatement.getText(index7);
                    // The argument order must match the InnEntity constructor.
                    arrayList.add(new InnEntity(j, text, text2, text3, text4, j2, text5));
                }
            } finally {
                // The statement is closed even when reading a row throws.
                compileStatement.close();
            }
            return arrayList;
        } catch (Throwable th) {
            // Any throwable, checked ones included, propagates unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
