/*
 * Runnable that delivers a failure: when run, it passes the stored error, together with its
 * owner's call, to the error callback's onFailure.
 */
package unnamed;

public final class ErrorDeliveryRunnable implements Runnable {
    public final CallbackExecutorFactory.ExecutorCallbackCall.Executor2 owner;
    public final ErrorCallback callback;
    public final Throwable error;

    public ErrorDeliveryRunnable(CallbackExecutorFactory.ExecutorCallbackCall.Executor2 executor2, ErrorCallback errorCallback, Throwable th) {
        this.owner = executor2;
        this.callback = errorCallback;
        this.error = th;
    }

    @Override
    public final void run() {
        CallbackExecutorFactory.ExecutorCallbackCall.Executor2 executor2;
        CallbackExecutorFactory.ExecutorCallbackCall executorCallbackCall;
        Throwable th = this.error;
        executor2 = this.owner;
        // The call is read from the owner when the runnable runs, not when it is built.
        executorCallbackCall = executor2.call;
        this.callback.onFailure(executorCallbackCall, th);
    }
}
