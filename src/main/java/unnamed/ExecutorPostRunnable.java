/*
 * Runnable that, when run, wraps the task and callback in a CallbackRunnable and submits it to the
 * owner's executor, so the work runs there rather than on the calling thread.
 */
package unnamed;

public final class ExecutorPostRunnable implements Runnable {
    public final LoaderErrorHandler callback;
    public final ExecutorHolder owner;
    public final Runnable task;

    public ExecutorPostRunnable(ExecutorHolder executorHolder, Runnable runnable, LoaderErrorHandler loaderErrorHandler) {
        this.owner = executorHolder;
        this.task = runnable;
        this.callback = loaderErrorHandler;
    }

    @Override
    public final void run() {
        this.owner.executor.execute(new CallbackRunnable(this.task, this.callback));
    }
}
