/*
 * Binder callback for IUploadBatchesCallback. On t0 it logs the batch count, stores the batches in
 * the shared AtomicReference and wakes every thread waiting on that same reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends ree {
    public final AtomicReference resultHolder;
    public final c9f service;

    public UploadBatchesCallback(c9f service, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.resultHolder = atomicReference;
        this.service = service;
    }

    @Override
    public final void t0(adf batches) {
        AtomicReference lock = this.resultHolder;
        // notifyAll must be called while holding this monitor, so waiting threads have to wait on
        // this same reference.
        synchronized (lock) {
            uge logger = this.service.a.f;
            ane.l(logger);
            logger.n.b(batches.a.size(), "[sgtm] Got upload batches from service. count");
            // The batches are stored before notifyAll, so a woken waiter finds them set.
            this.resultHolder.set(batches);
            this.resultHolder.notifyAll();
        }
    }
}
