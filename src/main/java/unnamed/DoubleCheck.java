/*
 * Wraps a provider so that its value is computed once and then cached, using double-checked
 * locking on volatile fields, with UNINITIALIZED as the empty marker.
 */
package unnamed;

public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    /**
     * Returns an existing DoubleCheck unchanged instead of wrapping it twice.
     */
    public static DoubleCheck provider(Provider provider) {
        if (provider instanceof DoubleCheck) {
            return (DoubleCheck) provider;
        }
        DoubleCheck doubleCheckProvider = new DoubleCheck();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.delegate = provider;
        return doubleCheckProvider;
    }

    @Override
    public final Object get() {
        Object value = this.instance;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                // Reread under the lock, because another thread may have stored a value between
                // the first check and taking the monitor.
                value = this.instance;
                if (value == UNINITIALIZED) {
                    value = this.delegate.get();
                    // A value stored here means the delegate reentered get() on this same thread;
                    // if that value differs from the new one, the dependency is circular.
                    Object current = this.instance;
                    if (current != UNINITIALIZED && current != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + value + ". This is likely due to a circular dependency.");
                    }
                    this.instance = value;
                    // The delegate is no longer needed once the instance is set; clearing it lets
                    // it be garbage collected.
                    this.delegate = null;
                }
            }
            return value;
        }
        return value;
    }
}
