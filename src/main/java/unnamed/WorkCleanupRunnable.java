/*
 * Runnable that cancels one work spec, identified by tracker's id, in every given scheduler, then
 * asks WorkSchedulers to schedule with the configuration, database and the same list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkCleanupRunnable implements Runnable {
    public final androidx.work.a configuration;
    public final WorkDatabase database;
    public final List schedulers;
    public final WorkGenerationalId tracker;

    public WorkCleanupRunnable(List schedulers, WorkGenerationalId id, androidx.work.a configuration, WorkDatabase database) {
        this.schedulers = schedulers;
        this.tracker = id;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void run() {
        List schedulers = this.schedulers;
        // Every scheduler cancels first, so rescheduling never runs while the spec is still
        // registered with any of them.
        for (Listener2 scheduler : (List<Listener2>) schedulers) {
            scheduler.cancel(this.tracker.getWorkSpecId());
        }
        WorkSchedulers.schedule(this.configuration, this.database, schedulers);
    }
}
