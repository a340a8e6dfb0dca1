/*
 * Handles the app moving to the background, on the worker thread. It logs the transition, marks
 * the stored settings and the handler base as enabled, and may flush the outer callback. It then
 * sends a backgrounded record through the upload service and, when the sgtm flag is on, schedules
 * a batch upload. All inputs come from the TransitionState captured at construction; its holder
 * supplies the handler base, and through that base the shared app object.
 */
package unnamed;

import android.content.Context;

public final class BackgroundTransitionTask implements Runnable {
    public final TransitionState state;

    public BackgroundTransitionTask(TransitionState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        TransitionState data = this.state;
        MainHandlerBase base = data.holder.base;
        // The worker-thread check comes first, so every later read and write of base and app state
        // happens on that thread.
        base.checkOnWorkerThread();
        AppMeasurement app = base.app;
        Diagnostics diagnostics = app.diagnostics;
        Context context = app.context;
        AppMeasurement.checkNotNull(diagnostics);
        diagnostics.logger.log("Application going to the background");
        StoredConfig config = app.config;
        AppMeasurement.checkReady(config);
        config.settings.setEnabled(true);
        base.checkOnWorkerThread();
        base.enabled = true;
        FeatureFlags features = app.features;
        // Unless flushing is skipped, the transition callback gets the start time with both flags
        // false, and its sink is flushed before the backgrounded timestamp is logged.
        if (!features.shouldSkipFlush()) {
            long startTime = data.startTime;
            OuterCallback callback = base.outerCallback;
            callback.onTransition(startTime, false, false);
            callback.sink.flush();
        }

        long backgroundedAt = data.backgroundedAt;
        AppMeasurement.checkNotNull(diagnostics);
        diagnostics.eventLogger.logValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
        Controller controller = app.controller;
        AppMeasurement.checkComponent(controller);
        controller.checkOnWorkerThread();
        AppMeasurement controllerApp = controller.app;
        controller.checkInitialized();
        UploadService service = controllerApp.getUploadService();
        service.checkOnWorkerThread();
        service.checkInitialized();
        // Skipped when the service is ready but the validator reports a version below 242600.
        sendRecord:
        {
            // When the service is not ready, the version check is bypassed and the record is
            // always built and submitted.
            if (service.isReady()) {
                ParamValidator validator = service.app.validator;
                AppMeasurement.checkReady(validator);
                if (validator.getVersion() < 242600) {
                    break sendRecord;
                }
            }
            UploadService uploadService = controllerApp.getUploadService();
            uploadService.checkOnWorkerThread();
            uploadService.checkInitialized();
            SubscriptionRecord record = uploadService.buildRecord(true);
            uploadService.submit(new AppBackgroundedTask(uploadService, record));
        }

        if (features.isFlagEnabled(null, SharedConstants.SGTM_ENABLED)) {
            ParamValidator validator = app.validator;
            AppMeasurement.checkReady(validator);
            long latency;
            // Packages that the validator supports from the batch package list get a fixed 1000 ms
            // minimum latency; every other package reads its latency from the feature config.
            if (validator.isSupported(context.getPackageName(), features.batchPackages)) {
                latency = 1000L;
            } else {
                latency = features.getLong(context.getPackageName(), SharedConstants.SGTM_UPLOAD_LATENCY);
            }
            AppMeasurement.checkNotNull(diagnostics);
            diagnostics.batchLogger.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
            AppMeasurement.checkActive(app.batchUploader);
            app.batchUploader.schedule(latency);
        }
    }
}
