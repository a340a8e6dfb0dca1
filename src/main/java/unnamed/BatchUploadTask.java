/*
 * Runnable that asks the upload service's connector for upload batches while holding the monitor
 * of a shared AtomicReference. On success the request goes out with an UploadBatchesCallback built
 * on that same lock, and the service then finishes the request. With no connector, or on a
 * RemoteException, it logs and calls notifyAll on the lock so threads waiting on it are released.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class BatchUploadTask implements Runnable {
    public final SubscriptionRecord batch;
    public final UploadCallback2 callback;
    public final UploadService uploader;
    public final AtomicReference uploadLock;

    public BatchUploadTask(UploadService uploader, AtomicReference uploadLock, SubscriptionRecord batch, UploadCallback2 callback) {
        this.uploader = uploader;
        this.uploadLock = uploadLock;
        this.batch = batch;
        this.callback = callback;
    }

    @Override
    public final void run() {
        UploadService uploadService = this.uploader;
        AtomicReference atomicReference = this.uploadLock;
        SubscriptionRecord subscriptionRecord = this.batch;
        UploadCallback2 uploadCallback2 = this.callback;
        // notifyAll may only be called by a thread holding this monitor, which is why every path
        // runs inside the block.
        synchronized (atomicReference) {
            try {
                UploadConnector uploadConnector = uploadService.connector;
                if (uploadConnector != null) {
                    // The lock is also handed to the reply callback; this path does not call
                    // notifyAll itself.
                    uploadConnector.requestUploadBatches(subscriptionRecord, uploadCallback2, new UploadBatchesCallback(uploadService, atomicReference));
                    uploadService.finishRequest();
                } else {
                    Diagnostics diagnostics2 = uploadService.app.diagnostics;
                    MeasurementChecks.checkNotNull(diagnostics2);
                    // Without a connector nothing is requested: a warning is logged and waiting
                    // threads are woken.
                    diagnostics2.logger.warn("[sgtm] Failed to get upload batches; not connected to service");
                    atomicReference.notifyAll();
                }
            } catch (RemoteException e) {
                Diagnostics diagnostics3 = uploadService.app.diagnostics;
                MeasurementChecks.checkNotNull(diagnostics3);
                diagnostics3.logger.error(e, "[sgtm] Failed to get upload batches; remote exception");
                atomicReference.notifyAll();
            }
        }
    }
}
