/*
 * Runnable wrapper that runs a task and passes any Exception the task throws to onError on the
 * handler's this$0, instead of letting it propagate. Errors and other non-Exception throwables are
 * not caught.
 */
package unnamed;

public final class ExceptionForwardingRunnable implements Runnable {
    public final Runnable task;
    public final LoaderErrorHandler errorHandler;

    public ExceptionForwardingRunnable(Runnable runnable, LoaderErrorHandler loaderErrorHandler) {
        this.task = runnable;
        this.errorHandler = loaderErrorHandler;
    }

    @Override
    public final void run() {
        Runnable runnable = this.task;
        try {
            runnable.run();
        } catch (Exception e) {
            this.errorHandler.this$0.onError(e);
        }
    }
}
