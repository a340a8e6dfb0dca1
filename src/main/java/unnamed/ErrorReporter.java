package unnamed;

import java.text.NumberFormat;

public final class ErrorReporter {

    /**
     * Submitted to a worker, so the event is recorded asynchronously. A null payload throws at
     * once.
     */
    public static void logEvent(String event, String payload) {
        payload.getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        ReporterCore core = CrashReporter.getInstance().core;
        core.workers.commonWorker.submit(new KeyValueTask(core, event, payload));
    }

    public final void reportError(Throwable t, boolean ignoreNetworkError) {
        t.getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        // ApiException is never reported, and network errors are skipped only when
        // ignoreNetworkError is set.
        if ((ignoreNetworkError && AppUtils.isNetworkError(t)) || t instanceof ApiException) {
            return;
        }
        CrashReporter.getInstance().recordException(t);
    }
}
