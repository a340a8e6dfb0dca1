/*
 * Loads one organization row by id from a Room SQLite connection, packaged as a Function1. invoke
 * prepares a parameterized SELECT, binds the stored id, resolves every column index, then maps the
 * first result row into an OrganizationEntity, or returns null when no row matches. The statement
 * is closed in the finally block whether mapping succeeds or throws, and any throwable is then
 * rethrown unwrapped through sneakyThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class OrganizationLoader implements Function1 {
    public final long organizationId;

    public OrganizationLoader(long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM organization WHERE _id = ?");
            OrganizationEntity organization;
            try {
                // Parameter indexes start at 1, so index 1 binds the single placeholder in the
                // query.
                statement.bindLong(1, this.organizationId);
                // Each lookup throws if the result lacks that column, before any row is stepped.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_id");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int innIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inn");
                int kppIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kpp");
                int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
                int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                // Only the first row is read; any later rows are ignored.
                if (statement.step()) {
                    long id = statement.getLong(idIndex);
                    long profileId = statement.getLong(profileIdIndex);
                    String name = statement.getText(nameIndex);
                    String inn = statement.getText(innIndex);
                    String kpp = statement.getText(kppIndex);
                    String address = statement.getText(addressIndex);
                    // The type column is read as a long and narrowed to int.
                    organization = new OrganizationEntity(id, profileId, name, inn, kpp, address, (int) statement.getLong(typeIndex));
                } else {
                    organization = null;
                }
            } finally {
                statement.close();
            }
            return organization;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
