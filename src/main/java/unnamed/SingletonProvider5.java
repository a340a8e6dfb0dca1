package unnamed;

import kotlin.Lazy;

/**
 * Lazy wrapper that calls its delegate at most once, using double-checked locking on volatile
 * fields. It caches the value and then drops the delegate.
 */
public final class SingletonProvider5<T> implements Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Lazy<T> delegate;

    public SingletonProvider5(Lazy<T> lazy) {
        this.delegate = lazy;
    }

    @Override
    public final T get() {
        // The fast path reads without locking. The sentinel, not null, marks the empty state, so a
        // null result is cached as well.
        T t = (T) this.instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            synchronized (this) {
                t = (T) this.instance;
                if (t == obj) {
                    t = (T) this.delegate.get();
                    this.instance = t;
                    // Releasing the delegate lets it be garbage collected once the value exists.
                    this.delegate = null;
                }
            }
        }
        return t;
    }
}
