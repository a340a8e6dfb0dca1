package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DlQueryFunction implements Function1<DatabaseConnection, List<? extends DlEntity>> {
    @Override
    public final List<DlEntity> invoke(DatabaseConnection databaseConnection) {
        try {
            SqliteStatement compileStatement = databaseConnection.compileStatement("SELECT * FROM dl");
            try {
                int write = ColumnIndexResolver.requireColumnIndex(compileStatement, "");
                int write2 = ColumnIndexResolver.requireColumnIndex(compileStatement, "profile_document_id");
                int write3 = ColumnIndexResolver.requireColumnIndex(compileStatement, "number");
                int write4 = ColumnIndexResolver.requireColumnIndex(compileStatement, "issue_date");
                int write5 = ColumnIndexResolver.requireColumnIndex(compileStatement, "experience_start_date");
                int write6 = ColumnIndexResolver.requireColumnIndex(compileStatement, "name");
                int write7 = ColumnIndexResolver.requireColumnIndex(compileStatement, "surname");
                int write8 = ColumnIndexResolver.requireColumnIndex(compileStatement, "patronymic");
                int write9 = ColumnIndexResolver.requireColumnIndex(compileStatement, "is_fines_loaded");
                List arrayList = new ArrayList();
                while (compileStatement.step()) {
                    arrayList.add(new DlEntity(compileStatement.getLong(write), compileStatement.getLong(write2), compileStatement.getString(write3), compileStatement.getString(write4), compileStatement.getString(write5), compileStatement.getString(write6), compileStatement.getString(write7), compileStatement.getString(write8), (int) compileStatement.getLong(write9) != 0));
                }
                return arrayList;
            } finally {
                compileStatement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
