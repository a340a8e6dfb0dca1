/*
 * Runs one attempt to fetch the deferred deep link on the controller's thread, tracked by two
 * persisted preferences: a retrieved flag and a retry count. Each run increments the count. After
 * five earlier attempts it gives up and marks the link retrieved; otherwise it schedules the
 * controller's fetch task immediately.
 */
package unnamed;

public final class DeferredDeepLinkRunnable implements Runnable {
    public final Controller owner;

    public DeferredDeepLinkRunnable(Controller controller) {
        this.owner = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Controller controller = this.owner;
        controller.checkThread();
        AppMeasurement appMeasurement = controller.measurement;
        PersistedConfig config = appMeasurement.config;
        Diagnostics diagnostics = appMeasurement.diagnostics;
        AppMeasurement.checkConfig(config);
        BooleanPreference retrieved = config.deepLinkRetrieved;
        if (!retrieved.get()) {
            LongPreference retryCount = config.deepLinkRetryCount;
            // The count is read before it is incremented, so runs with a stored 0 to 4 schedule
            // the task, and the run that finds 5 logs the permanent failure and sets the flag.
            long attempts = retryCount.get();
            retryCount.set(1L + attempts);
            if (attempts >= 5L) {
                AppMeasurement.checkDiagnostics(diagnostics);
                diagnostics.errorLog.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                retrieved.set(true);
                return;
            }
            // The task is created lazily once and reused on later runs.
            if (controller.deepLinkTask == null) {
                controller.deepLinkTask = new DeferredDeepLinkTask(controller, appMeasurement);
            }
            controller.deepLinkTask.schedule(0L);
            return;
        }
        AppMeasurement.checkDiagnostics(diagnostics);
        diagnostics.infoLog.log("Deferred Deep Link already retrieved. Not fetching again.");
    }
}
