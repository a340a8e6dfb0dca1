package unnamed;

import kotlin.jvm.functions.Function1;

public final class PaidOrdersCounter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            DatabaseConnection databaseConnection = (DatabaseConnection) obj;
            databaseConnection.getClass();
            SqliteStatement compileStatement = databaseConnection.compileStatement("SELECT COUNT(*) FROM orders WHERE  (status = 'paid' OR status = 'closed') AND deleted_by_user = 0");
            int count;
            try {
                count = compileStatement.step() ? (int) compileStatement.getLong(0) : 0;
            } finally {
                compileStatement.close();
            }
            return Integer.valueOf(count);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
