/*
 * Holds a WorkDatabase and throws NullPointerException at construction if the database is null.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder2 {
    public final WorkDatabase database;

    public WorkDatabaseHolder2(WorkDatabase workDatabase) {
        workDatabase.getClass();
        this.database = workDatabase;
    }
}
