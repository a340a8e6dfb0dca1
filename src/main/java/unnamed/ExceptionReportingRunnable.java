/*
 * Runs a wrapped task. If it throws an Exception, the exception goes to b.owner.handleException
 * and is then rethrown, so the caller still sees it.
 */
package unnamed;

public final class ExceptionReportingRunnable implements Runnable {

    public final Runnable task;
    public final LoaderErrorHandler b;

    public ExceptionReportingRunnable(Runnable task, LoaderErrorHandler periodicallyUpdatingSupplier) {
        this.task = task;
        b = periodicallyUpdatingSupplier;
    }

    @Override
    public final void run() {
        Runnable task = this.task;
        try {
            task.run();
        } catch (Exception ex) {
            b.owner.handleException(ex);
            throw ex;
        }
    }
}
