package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DlQueryFunction implements Function1<SQLiteConnection, List<? extends DlEntity>> {
    @Override
    public final List<DlEntity> invoke(SQLiteConnection databaseConnection) {
        try {
            SQLiteStatement compileStatement = databaseConnection.prepare("SELECT * FROM dl");
            try {
                return read(compileStatement);
            } finally {
                compileStatement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /** Reads every row the statement yields; findById shares it. */
    static List<DlEntity> read(SQLiteStatement compileStatement) {
        int write = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "_id");
        int write2 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "profile_document_id");
        int write3 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "number");
        int write4 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "issue_date");
        int write5 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "experience_start_date");
        int write6 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "name");
        int write7 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "surname");
        int write8 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "patronymic");
        int write9 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "is_fines_loaded");
        List arrayList = new ArrayList();
        while (compileStatement.step()) {
            arrayList.add(new DlEntity(compileStatement.getLong(write), compileStatement.getLong(write2), compileStatement.getText(write3), compileStatement.getText(write4), compileStatement.getText(write5), compileStatement.getText(write6), compileStatement.getText(write7), compileStatement.getText(write8), (int) compileStatement.getLong(write9) != 0));
        }
        return arrayList;
    }

    // rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
