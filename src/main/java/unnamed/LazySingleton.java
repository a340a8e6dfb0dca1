/*
 * Holder that keeps the first non-null value passed to getOrInit and returns it on every later
 * call. It uses double-checked locking on volatile fields and marks the fallback state INITIALIZED
 * together with the value.
 */
package unnamed;

public class LazySingleton {
    public volatile Value cachedValue;
    public volatile State cachedFallback;

    static {
        LazyInitSupport.initialize();
    }

    public final Value getOrInit(Value value) {
        // The unlocked read skips synchronization once a value is stored; the second check inside
        // the lock stops two threads from both assigning.
        if (cachedValue == null) {
            synchronized (this) {
                if (cachedValue == null) {
                    try {
                        // Never taken; keeps the catch clause below valid.
                        if (false) {
                            throw (InitException) null;
                        }
                        cachedValue = value;
                        cachedFallback = State.INITIALIZED;
                    } catch (InitException ex) {
                        cachedValue = value;
                        cachedFallback = State.INITIALIZED;
                    }
                }
            }
        }
        return cachedValue;
    }
}
