/*
 * Handles uncaught thread exceptions by logging the throwable with the process name through the
 * owner's measurement logger.
 */
package unnamed;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final TaskExecutor2 owner;
    public final String processName;

    public CrashReportHandler(TaskExecutor2 owner, String processName) {
        this.owner = owner;
        this.processName = processName;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        MeasurementLogger logger = this.owner.measurement.logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.error.log(th, this.processName);
    }
}
