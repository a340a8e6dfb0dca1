/*
 * Cancellation hook that cancels the wrapped task whenever onCancel fires.
 */
package unnamed;

public final class JobCancelHandler extends CancellationHook {
    public final CancellableTask job;

    public JobCancelHandler(CancellableTask task) {
        this.job = task;
    }

    @Override
    public final void onCancel() {
        this.job.cancel();
    }
}
