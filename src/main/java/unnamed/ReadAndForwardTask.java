/*
 * Runnable that gets the upload service from the wrapped service, builds a record, and queues a
 * forwarding task carrying that record and the callback.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ReadAndForwardTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final MeasurementCallback task;

    public ReadAndForwardTask(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementCallback callback) {
        this.task = callback;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        UploadService uploadService = this.service.a.getUploadService();
        // Both checks run before buildRecord, so building and queueing happen only if they return
        // normally.
        uploadService.checkOnWorkerThread();
        uploadService.checkInitialized();
        SubscriptionRecord subscriptionRecord = uploadService.buildRecord(false);
        uploadService.execute(new ForwardTask(uploadService, subscriptionRecord, this.task));
    }
}
