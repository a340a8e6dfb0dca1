/*
 * On the first get(), builds a concurrent set from every provider's value, caches it and drops the
 * providers. Every later call returns an unmodifiable view of the cached set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider<T> implements s59 {
    public volatile Set<T> cache;
    public volatile Set<s59<T>> providers;

    @Override
    public final Object get() {
        if (this.cache == null) {
            synchronized (this) {
                // The second null check inside the lock keeps two racing threads from building the
                // set twice.
                if (this.cache == null) {
                    Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (s59<T> provider : this.providers) {
                            set.add(provider.get());
                        }
                        this.cache = set;
                        // providers is cleared once the set is built, and duplicate values from
                        // providers collapse into one set entry.
                        this.providers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.cache);
    }

    public LazySetProvider() {
        throw null;
    }

    public LazySetProvider(int ignored) {}
}
