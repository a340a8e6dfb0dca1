package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class InnCountFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection databaseConnection = (SQLiteConnection) obj;
            // The result is 0 when the statement yields no row. The statement is closed in both
            // cases, and any throwable is rethrown unchecked.
            SQLiteStatement prepare = databaseConnection.prepare("SELECT COUNT(_id) FROM inn");
            try {
                int i = 0;
                if (prepare.step()) {
                    // The count is narrowed to int.
                    i = (int) prepare.getLong(0);
                }
                return Integer.valueOf(i);
            } finally {
                prepare.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
