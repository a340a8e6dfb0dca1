/*
 * Runs a wrapped Runnable and records the running thread while it runs.
 */
package unnamed;

public final class RunnableTask extends FutureBase implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            this.runner = null;
        } catch (Throwable error) {
            // On failure the task is marked COMPLETED and the error goes to ErrorReporter instead
            // of propagating.
            this.runner = null;
            lazySet(FutureBase.COMPLETED);
            ErrorReporter.onError(error);
        }
    }

    public RunnableTask(Runnable runnable) {
        super(runnable);
    }
}
