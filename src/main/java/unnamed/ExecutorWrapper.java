/*
 * Executor that forwards every command to a delegate and reacts when the delegate throws. A
 * refresh in progress is reset; otherwise the error goes to the callback. Either way the exception
 * is rethrown.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final ResultSuspender resultSuspender;
    public final ResetController resetController;
    public final Callback7 errorCallback;

    public ExecutorWrapper(Executor executor, ResultSuspender refreshState, ResetController refreshRepeater, Callback7 errorCallback) {
        this.delegate = executor;
        this.resultSuspender = refreshState;
        this.resetController = refreshRepeater;
        this.errorCallback = errorCallback;
    }

    /** Runs the command on the delegate; on rejection resets or reports the error, then rethrows it. */
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Executor executor = this.delegate;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // target must be a RefreshStatus; otherwise a ClassCastException is thrown from here
            // instead of the original exception.
            if (((RefreshStatus) this.resultSuspender.target).isRefreshing()) {
                this.resetController.reset();
            } else {
                this.errorCallback.onError(e);
            }
            // Rethrowing means callers still see the rejection after the reset or the report.
            throw e;
        }
    }
}
