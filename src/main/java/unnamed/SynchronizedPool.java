/*
 * Makes SimplePool thread-safe. acquire and release each run the inherited logic while holding one
 * per-instance lock object, so concurrent calls on the same pool happen one at a time.
 */
package unnamed;

public final class SynchronizedPool<T> extends SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(final int size) {
        super(size);
    }

    @Override
    public final T acquire() {
        Object saved = this.lock;
        synchronized (saved) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(T element) {
        Object saved = this.lock;
        synchronized (saved) {
            return super.release(element);
        }
    }
}
