/*
 * Runs the wrapped task and then releases the lease in a finally block, so the lease is released
 * even when the task throws.
 */
package unnamed;

public final class ReleasingRunnable implements Runnable {
    public final TaskQueue.Lease lease;
    public final Runnable task;

    public ReleasingRunnable(TaskQueue.Lease lease, Runnable task) {
        this.lease = lease;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskQueue.Lease currentLease = this.lease;
        try {
            this.task.run();
        } finally {
            currentLease.release();
        }
    }
}
