/*
 * Task that sends the current storage consent settings to the connected service and marks the
 * service as used. When there is no connector, or the remote call throws RemoteException, it logs
 * an error through the measurement diagnostics instead.
 */
package unnamed;

import android.os.RemoteException;

public final class StorageConsentRunnable implements Runnable {
    public final UploadService uploadService;

    public StorageConsentRunnable(UploadService uploadService) {
        this.uploadService = uploadService;
    }

    @Override
    public final void run() {
        UploadService uploadService = this.uploadService;
        AppMeasurement appMeasurement = uploadService.measurement;
        UploadConnector uploadConnector = uploadService.connector;
        if (uploadConnector == null) {
            Diagnostics diagnostics = appMeasurement.diagnostics;
            // The diagnostics component is made ready before the error is logged.
            AppMeasurement.ensureInitialized(diagnostics);
            diagnostics.errors.log("Failed to send storage consent settings to service");
            return;
        }
        try {
            uploadConnector.sendConsentSettings(this.uploadService.createRequestInfo(false));
            // Reached only after a successful send, so a failed send does not count as service
            // use.
            this.uploadService.markServiceUsed();
        } catch (RemoteException e) {
            Diagnostics diagnostics2 = appMeasurement.diagnostics;
            AppMeasurement.ensureInitialized(diagnostics2);
            diagnostics2.errors.logWithValue(e, "Failed to send storage consent settings to the service");
        }
    }
}
