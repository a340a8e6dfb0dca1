/*
 * Callable that, for one name, appends the results of one DAO query on the scheduler's
 * WorkDatabase to the shared workIds list and returns another DAO query's result for the same
 * name.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkIdCollector implements Callable {
    public final WorkScheduler host;
    public final ArrayList workIds;
    public final String name;

    public WorkIdCollector(WorkScheduler workScheduler, ArrayList arrayList, String str) {
        this.host = workScheduler;
        this.workIds = arrayList;
        this.name = str;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.host.database;
        ArrayList arrayList = this.workIds;
        // workIds is changed in place, so the caller sees the appended entries after call returns.
        arrayList.addAll(workDatabase.y().b(this.name));
        return workDatabase.x().r(this.name);
    }
}
