/*
 * Background thread that starts itself on construction and waits up to timeoutMs for its latch to
 * reach zero. If the wait ends by timeout or by interruption, it calls zza() on the client, as
 * long as the client has not been collected, and then sets finished. If the latch is counted down
 * first, it does nothing.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdvertisingIdWaiter extends Thread {
    /**
     * Held weakly so this waiter does not keep the client alive while it sleeps.
     */
    public final WeakReference<AdvertisingIdClient> clientRef;
    public final long timeoutMs;
    public final CountDownLatch latch;
    public boolean finished;

    public AdvertisingIdWaiter(AdvertisingIdClient client, long timeoutMs) {
        this.clientRef = new WeakReference<>(client);
        this.timeoutMs = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.finished = false;
        // Called last, after every field is assigned, so the running thread sees them all set.
        start();
    }

    @Override
    public final void run() {
        try {
            if (this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                return;
            }
            AdvertisingIdClient advertisingIdClient = clientRef.get();
            if (advertisingIdClient != null) {
                advertisingIdClient.zza();
                this.finished = true;
            }
        } catch (InterruptedException unused) {
            AdvertisingIdClient advertisingIdClient2 = clientRef.get();
            if (advertisingIdClient2 != null) {
                advertisingIdClient2.zza();
                this.finished = true;
            }
        }
    }
}
