/*
 * Runnable that reads the config string for the app id under CONFIG_FLAG, stores it in the shared
 * AtomicReference and then notifies a thread waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSetter implements Runnable {
    public final MeasurementScope controller;
    public final AtomicReference result;

    public ResultSetter(MeasurementScope controller, AtomicReference atomicReference) {
        this.result = atomicReference;
        this.controller = controller;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.result;
        // Holding the reference's lock is required for notify, and the finally block wakes the
        // waiter even if the read throws, leaving the reference unchanged.
        synchronized (atomicReference) {
            try {
                atomicReference.set(this.controller.service.config.getString(this.controller.service.getIdentity().getAppId(), SharedConstants.CONFIG_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }
}
