/*
 * Deletes every row of the orders table whose license_id equals the stored id, using the
 * DatabaseConnection passed to invoke. It returns Unit and closes the compiled statement even when
 * binding or stepping fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteOrdersByLicense implements Function1 {

    public final long licenseId;

    public DeleteOrdersByLicense(long licenseId) {
        this.licenseId = licenseId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            DatabaseConnection databaseConnection = (DatabaseConnection) obj;
            SqliteStatement statement = databaseConnection.compileStatement("DELETE FROM orders WHERE license_id = ?");
            try {
                // Parameter indexes start at 1, so the single placeholder is bound at index 1.
                statement.bindLong(1, this.licenseId);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, and the throw keyword only gives this statement a result
            // type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
