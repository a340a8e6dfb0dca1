/*
 * Holds one Database reference, assigned once in the constructor.
 */
package unnamed;

import ru.syredex.android.common.database.Database;

public final class DatabaseHolder2 {
    public final Database database;

    public DatabaseHolder2(Database database) {
        this.database = database;
    }
}
