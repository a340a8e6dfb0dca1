/*
 * Keeps a buffer of subscriptions guarded by a lock and a closed flag. Closing sets the flag once
 * under the lock, then walks the buffer outside the lock and clears it. subscribe checks the same
 * flag under the same lock.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;

public final class SubscriptionHub implements AutoCloseable {

    /**
     * Read and written only inside synchronized (lock).
     */
    public boolean closed;
    public final Object lock = new Object();
    public final ElementBuffer<Subscription> subscriptions = new ElementBuffer<>();

    public final class Subscription implements AutoCloseable {

        @Override
        public final void close() {
            throw null;
        }
    }

    public final Subscription subscribe(StreamRequest streamRequest) {
        StreamRequest streamRequest2 = streamRequest;
        // A null request throws NullPointerException before the lock is taken.
        streamRequest2.getClass();

        synchronized (this.lock) {
            if (!this.closed) {
                Iterator iterator = this.subscriptions.iterator();
                while (iterator.hasNext()) {
                    Subscription subscription2 = (Subscription) iterator.next();
                    subscription2.getClass();
                }
                return null;
            }
        }

        return null;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // A second or later close returns here and leaves the buffer untouched.
            if (this.closed) {
                return;
            }
            this.closed = true;
            Unit result = Unit.INSTANCE;
        }
        Iterator<Subscription> iterator = this.subscriptions.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw null;
        }

        this.subscriptions.clear();
    }
}
