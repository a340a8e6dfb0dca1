/*
 * Task that asks the connected measurement service to reset data for one SubscriptionRecord, and
 * logs through the measurement diagnostics when it cannot.
 */
package unnamed;

import android.os.RemoteException;

public final class ResetDataRunnable implements Runnable {
    public final SubscriptionRecord record;
    public final UploadService service;

    public ResetDataRunnable(UploadService uploadService, SubscriptionRecord subscriptionRecord) {
        this.record = subscriptionRecord;
        this.service = uploadService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UploadService uploadService = this.service;
        // Read once into a local, so the null check and the call use the same reference.
        MeasurementServiceApi serviceApi = uploadService.serviceApi;
        AppMeasurement measurement = uploadService.measurement;
        // With no connection it logs an error and returns early, so onServiceCalled is not reached
        // on this path.
        if (serviceApi == null) {
            Diagnostics diagnostics = measurement.diagnostics;
            // Diagnostics are initialized before each use, on both failure paths.
            AppMeasurement.ensureInitialized(diagnostics);
            diagnostics.error.log("Failed to reset data on the service: not connected to service");
            return;
        } else {
            try {
                serviceApi.resetData(this.record);
            } catch (RemoteException e) {
                Diagnostics diagnostics2 = measurement.diagnostics;
                AppMeasurement.ensureInitialized(diagnostics2);
                diagnostics2.error.logWithValue(e, "Failed to reset data on the service: remote exception");
            }
        }
        // Runs after a successful reset or a remote failure, but not when the service was missing.
        uploadService.onServiceCalled();
    }
}
