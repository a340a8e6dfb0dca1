/*
 * Binder stub that receives one Bundle from another process and lets a calling thread block until
 * it arrives. deliverBundle stores the Bundle and wakes the waiter. awaitBundle waits on the same
 * monitor. getValue then pulls the typed result out under the key "r".
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleFutureStub extends BinderStub {

    /**
     * Holds the delivered Bundle. It also serves as the lock and wait/notify monitor that both
     * sides share.
     */
    public final AtomicReference result = new AtomicReference();
    /**
     * Set on delivery so that a Bundle arriving before awaitBundle is called is not missed. The
     * waiter then skips the wait entirely.
     */
    public boolean received;

    public BundleFutureStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * A null Bundle or a missing "r" entry gives null. A value of the wrong type is logged with
     * both class names, and the ClassCastException is rethrown.
     */
    public static final Object getValue(Bundle bundle, Class cls) {
        if (bundle == null) {
            return null;
        }
        Object obj = bundle.get("r");
        if (obj == null) {
            return null;
        }
        try {
            return cls.cast(obj);
        } catch (ClassCastException e) {
            String expected = cls.getCanonicalName();
            String actual = obj.getClass().getCanonicalName();
            String message = "Unexpected object type. Expected, Received: " + expected + ", " + actual;
            Log.w("AM", message, e);
            throw e;
        }
    }

    /**
     * Blocks for at most timeoutMillis. If the wait times out, the result is whatever has been
     * stored so far, which may be null. An interrupt returns null at once.
     */
    public final Bundle awaitBundle(long timeoutMillis) {
        Bundle bundle;
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            if (!this.received) {
                try {
                    atomicReference.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            bundle = (Bundle) this.result.get();
        }
        return bundle;
    }

    @Override
    public final void deliverBundle(Bundle bundle) {
        final AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                atomicReference.set(bundle);
                this.received = true;
            } finally {
                // The notify runs in finally, so a blocked awaitBundle is woken even if storing
                // the value throws.
                this.result.notify();
            }
        }
    }
}
