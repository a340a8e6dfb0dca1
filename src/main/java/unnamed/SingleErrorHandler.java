/*
 * Job node that passes cancellation of its job to a downstream deferred, and hands exceptions to
 * the job's cancelChild, returning whether it handled them.
 */
package unnamed;

public final class SingleErrorHandler extends JobDisposableNode implements CancellableParentJob {
    public final ProfileIdsDeferred downstream;

    public SingleErrorHandler(ProfileIdsDeferred downstream) {
        this.downstream = downstream;
    }

    @Override
    public final boolean handlesException(Throwable th) {
        return getJob().cancelChild(th);
    }

    @Override
    public final boolean isFinished() {
        // Always reports itself as finished.
        return true;
    }

    @Override
    public final void onCancel(Throwable th) {
        this.downstream.onParentCancelled(getJob());
    }
}
