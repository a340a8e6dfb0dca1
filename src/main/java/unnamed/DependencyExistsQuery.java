/*
 * Answers whether the dependency table has any row for one prerequisite id: it runs a COUNT(*)>0
 * query on the connection passed to invoke and returns a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DependencyExistsQuery implements Function1 {
    public final String prerequisiteId;

    public DependencyExistsQuery(String str) {
        this.prerequisiteId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        String str = this.prerequisiteId;
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        databaseConnection.getClass();
        SqliteStatement compileStatement = databaseConnection.compileStatement("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
        try {
            compileStatement.bindString(1, str);
            // The result is true only when step yields a row and its first column is non-zero; no
            // row gives false.
            if (compileStatement.step()) {
                if (((int) compileStatement.getLong(0)) != 0) {
                    z = true;
                    return Boolean.valueOf(z);
                }
            }
            z = false;
            return Boolean.valueOf(z);
        } finally {
            compileStatement.close();
        }
    }
}
