/*
 * Callback that removes one job from its tracker's pending set when invoked; the argument it
 * receives is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveOnCancelListener implements Function1 {
    public final JobTracker tracker;
    public final Job job;

    public RemoveOnCancelListener(JobTracker tracker, Job job) {
        this.tracker = tracker;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        JobTracker tracker = this.tracker;
        Job job = this.job;
        // The removal holds tracker.lock, so it cannot interleave with other code that
        // synchronizes on that lock.
        synchronized (tracker.lock) {
            tracker.pendingJobs.remove(job);
        }
        return Unit.INSTANCE;
    }
}
