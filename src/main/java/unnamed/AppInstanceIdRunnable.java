/*
 * Fetches the app instance id through the upload connector and publishes it in a shared
 * AtomicReference, then notifies that reference's monitor. When analytics storage consent is
 * denied, it clears both cached copies of the id and sets the result to null without asking the
 * connector.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdRunnable implements Runnable {
    /**
     * Serves as both the output slot and the monitor that a waiting thread is notified on.
     */
    public final AtomicReference result;
    public final SubscriptionRecord subscriptionRecord;
    public final UploadService uploadService;

    public AppInstanceIdRunnable(UploadService uploadService, AtomicReference result, SubscriptionRecord subscriptionRecord) {
        this.result = result;
        this.subscriptionRecord = subscriptionRecord;
        Objects.requireNonNull(uploadService);
        this.uploadService = uploadService;
    }

    @Override
    public final void run() {
        AtomicReference result = this.result;
        // notify is only legal while holding this monitor. The result is written before the lock
        // is released, so a thread waiting on result sees the final value when it wakes.
        synchronized (result) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                UploadService uploadService = this.uploadService;
                ane appMeasurement = uploadService.appMeasurement;
                ane.j(appMeasurement.e);
                if (!appMeasurement.e.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    ane.l(appMeasurement.f);
                    appMeasurement.f.infoLogger.log("Analytics storage consent denied; will not get app instance id");
                    ane.k(uploadService.appMeasurement.m);
                    // Both the in-memory appInstanceId and the stored copy are cleared, so no
                    // earlier id outlives a consent denial.
                    uploadService.appMeasurement.m.appInstanceId.set(null);
                    ane.j(appMeasurement.e);
                    appMeasurement.e.appInstanceIdStore.store(null);
                    result.set(null);
                } else {
                    UploadConnector uploadConnector = uploadService.connector;
                    if (uploadConnector != null) {
                        // A null reply is still written to result, but the cached copies below are
                        // then left as they were.
                        result.set(uploadConnector.requestAppInstanceId(subscriptionRecord));
                        String str = (String) result.get();
                        if (str != null) {
                            ane.k(uploadService.appMeasurement.m);
                            uploadService.appMeasurement.m.appInstanceId.set(str);
                            ane.j(appMeasurement.e);
                            appMeasurement.e.appInstanceIdStore.store(str);
                        }
                        // Called after every request that returns normally, whether or not the id
                        // was null.
                        uploadService.finishUpload();
                    } else {
                        // Without a connector, result keeps whatever value it already held.
                        ane.l(appMeasurement.f);
                        appMeasurement.f.errorLogger.log("Failed to get app instance id");
                    }
                }
            } catch (RemoteException e) {
                // If the request throws, result is not updated and nothing is cached; the failure
                // is only logged.
                ane.l(this.uploadService.appMeasurement.f);
                this.uploadService.appMeasurement.f.errorLogger.logWithDetail(e, "Failed to get app instance id");
            } finally {
                // Runs on every path, including exceptions, so one thread waiting on result is
                // always woken.
                result.notify();
            }
        }
    }
}
