/*
 * A Runnable that, when run, takes the owner's upload service and checks its thread and readiness.
 * It then reads the current record and submits a ResultUpdate carrying the result reference, key,
 * value and record.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionUpdateTask implements Runnable {
    public final AtomicReference resultRef;
    public final String keyName;
    public final String valueName;
    public final Controller owner;

    public SessionUpdateTask(Controller controller, AtomicReference result, String key, String value) {
        this.resultRef = result;
        this.keyName = key;
        this.valueName = value;
        // A null controller fails here at construction, not later in run.
        Objects.requireNonNull(controller);
        this.owner = controller;
    }
    @Override
    public final void run() {
        UploadService service = owner.runtime.getUploadService();
        service.verifyThread();
        service.verifyReady();
        SubscriptionRecord subscription = service.getRecord(false);
        service.submit(new ResultUpdate(service, resultRef, keyName, valueName, subscription));
    }
}
