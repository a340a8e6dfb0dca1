/*
 * Tells the bound service that the app went to the background, passing along the stored record,
 * and then refreshes the upload service's timeout. When no binder is attached, or the call throws
 * RemoteException, it logs through the runtime's diagnostics and returns without retrying.
 */
package unnamed;

import android.os.RemoteException;

public final class AppBackgroundedTask implements Runnable {
    public final SubscriptionRecord record;
    public final UploadService service;

    public AppBackgroundedTask(UploadService service, SubscriptionRecord record) {
        this.record = record;
        this.service = service;
    }

    @Override
    public final void run() {
        UploadService uploadService = this.service;
        ServiceBinder binder = uploadService.binder;
        MeasurementRuntime runtime = uploadService.runtime;
        // A null binder means no service connection exists, so the event is dropped with a
        // warning.
        if (binder == null) {
            Diagnostics diagnostics = runtime.diagnostics;
            MeasurementRuntime.checkInitialized(diagnostics);
            diagnostics.warn.log("Failed to send app backgrounded");
            return;
        }
        try {
            // Lets the checked RemoteException be caught below.
            if (false) {
                throw (RemoteException) null;
            }
            binder.onAppBackgrounded(this.record);
            // The timeout is refreshed only after a successful call, and both failure paths skip
            // it.
            uploadService.refreshTimeout();
            return;
        } catch (RemoteException e) {
            Diagnostics diagnostics2 = runtime.diagnostics;
            MeasurementRuntime.checkInitialized(diagnostics2);
            diagnostics2.error.logWithArg(e, "Failed to send app backgrounded to the service");
            return;
        }
    }
}
