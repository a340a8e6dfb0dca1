/*
 * Holds a provider that may not be set yet, marked by the UNINITIALIZED sentinel; get reads it
 * directly, while addListener either hands the current provider to a handler at once or chains the
 * handler onto callback to wait.
 */
package unnamed;

import android.os.Handler;
import kotlin.Lazy;

public final class SingleInstanceProvider<T> implements Lazy<T>, Receiver<T> {
    public static final LogMessageFactory emptyHolder = new LogMessageFactory();
    public static final NullSupplier UNINITIALIZED = new NullSupplier();
    public volatile Lazy<T> provider;
    public Receiver.Handler<T> callback;

    public SingleInstanceProvider(LogMessageFactory handler, Lazy lazy) {
        this.callback = handler;
        this.provider = lazy;
    }

    @Override
    public final T get() {
        return this.provider.get();
    }

    public final void addListener(Receiver.Handler<T> handler) {
        // The volatile field is read once without a lock as a fast path; the synchronized block
        // reads it again, so a provider stored in between is not missed.
        Lazy<T> lazy = this.provider;
        NullSupplier nullSupplier = UNINITIALIZED;
        if (lazy != nullSupplier) {
            handler.handle(lazy);
            return;
        }
        Lazy<T> lazy2;
        synchronized (this) {
            lazy2 = this.provider;
            if (lazy2 != nullSupplier) {
                lazy = lazy2;
            } else {
                // Chain the new handler after the ones already waiting
                this.callback = new ChainedHandler(this.callback, handler);
                lazy = null;
            }
        }
        // The handler runs outside the lock, so its work does not hold this object's monitor.
        if (lazy != null) {
            handler.handle(lazy2);
        }
    }
}
