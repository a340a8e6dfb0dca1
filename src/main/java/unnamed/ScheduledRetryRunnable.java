/*
 * Runs when an upload attempt ends. It clears the service's current task, then retries at once, or
 * schedules a delayed retry when the code is 7777.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ScheduledRetryRunnable implements Runnable {
    public final UploadOwner owner;
    public final RetryInfo info;

    @Override
    public final void run() {
        UploadService task = this.owner.uploadService;
        task.currentTask = null;
        if (this.info.code == 7777) {
            // A single-thread scheduler is created lazily on the first delayed retry and reused
            // afterwards.
            if (task.executor == null) {
                task.executor = Executors.newScheduledThreadPool(1);
            }

            // The delay is the shared RETRY_DELAY value in milliseconds, and the scheduled
            // DelayedRetryRunnable receives this runnable.
            task.executor.schedule(new DelayedRetryRunnable(this),
                    ((Long) SharedConstants.RETRY_DELAY.get(null)).longValue(),
                    TimeUnit.MILLISECONDS);
            return;
        }
        task.retry();
    }

    public ScheduledRetryRunnable(UploadOwner owner, RetryInfo info) {
        this.owner = owner;
        this.info = info;
    }
}
