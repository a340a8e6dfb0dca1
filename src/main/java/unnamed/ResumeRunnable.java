/*
 * Task that records an activity resume at a given timestamp for a main-thread analytics handler.
 * It logs the resume time and may reset the session tracker and timer, depending on settings
 * flags. It then cancels any pending dispatcher runnable and clears the resume flag and the
 * enabled state. Last, it reports lifecycle timing if measurement is enabled.
 */
package unnamed;

import android.os.SystemClock;

public final class ResumeRunnable implements Runnable {
    public final long timestamp;
    public final MainHandlerBase owner;

    public ResumeRunnable(MainHandlerBase owner, long timestamp) {
        // A null owner throws at construction instead of failing later inside run.
        if (owner != null) {
            this.owner = owner;
            this.timestamp = timestamp;
        } else {
            throw null;
        }
    }

    @Override
    public void run() {
        MainHandlerBase mainHandlerBase = owner;
        CallbackState callbackState = mainHandlerBase.outerCallback;
        mainHandlerBase.ensureMainThread();
        mainHandlerBase.ensureMainHandler();
        MeasurementContext appMeasurement = mainHandlerBase.analytics;
        Diagnostics logger = appMeasurement.diagnostics;
        MeasurementContext.checkInitialized(logger);
        LogChannel verboseLog = logger.verbose;
        verboseLog.logWithTime(timestamp, "Activity resumed, time");
        Settings settings = appMeasurement.settings;
        // The labeled block lets a failed condition skip only the session reset; the dispatcher
        // and lifecycle steps below still run.
        sessionReset:
        {
            // With the session-reset flag on, the reset is skipped only when settings disallow it
            // and the handler is not enabled. With the flag off, a disallowed setting also needs
            // the config's resume flag set for the reset to happen.
            if (settings.isFlagEnabled((String) null, SharedConstants.sessionResetFlag)) {
                if (!settings.isAllowed() && !mainHandlerBase.enabled) {
                    break sessionReset;
                }
            } else {
                if (!settings.isAllowed()) {
                    ConfigHolder configHolder = appMeasurement.config;
                    MeasurementContext.checkConfig(configHolder);
                    if (!configHolder.resumeFlag.isSet()) {
                        break sessionReset;
                    }
                }
            }
            callbackState.sessionTracker.reset();
            callbackState.timer.restart();
            callbackState.sessionStart = timestamp;
            callbackState.lastResume = timestamp;
        }
        Dispatcher dispatcher = mainHandlerBase.dispatcher;
        MainHandlerBase mainHandlerBase2 = dispatcher.owner;
        mainHandlerBase2.ensureMainThread();
        Runnable runnable = dispatcher.pendingRunnable;
        if (runnable != null) {
            // A pending dispatcher runnable is removed from the main handler so it does not fire
            // after this resume.
            mainHandlerBase2.mainHandler.removeCallbacks(runnable);
        }
        ConfigHolder configHolder2 = mainHandlerBase2.analytics.config;
        MeasurementContext.checkConfig(configHolder2);
        configHolder2.resumeFlag.set(false);
        mainHandlerBase2.ensureMainThread();
        mainHandlerBase2.enabled = false;
        LifecycleReporter lifecycleReporter = mainHandlerBase.innerCallback;
        MainHandlerBase mainHandlerBase3 = lifecycleReporter.owner;
        mainHandlerBase3.ensureMainThread();
        MeasurementContext appMeasurement2 = mainHandlerBase3.analytics;
        if (appMeasurement2.isMeasurementEnabled()) {
            // Elapsed realtime is passed only when the elapsed-time flag is on; otherwise 0 is
            // sent along with the wall-clock time.
            lifecycleReporter.report(System.currentTimeMillis(), appMeasurement2.settings.isFlagEnabled((String) null, SharedConstants.elapsedTimeFlag) ? SystemClock.elapsedRealtime() : 0L);
        }
    }
}
