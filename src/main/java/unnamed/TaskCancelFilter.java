/*
 * Checks a set of names against the config registry and drops stale cached configs along the way.
 * For each registered name whose loader is enabled, a cache that is invalidated, has status code
 * 3, or whose store has expired is cleared, and the loader's generation counter is bumped. The
 * result is true only when at least one named entry has a disabled loader; unknown names are
 * skipped, and a null or empty set gives false.
 */
package unnamed;

import java.util.Iterator;

public final class TaskCancelFilter implements ItemPredicate {
    public static final TaskCancelFilter INSTANCE = new TaskCancelFilter();

    @Override
    public final boolean matches(NameCollection names) {
        ConfigRegistry registry = ConfigLoader.REGISTRY;
        if (names != null && !names.isEmpty()) {
            Iterator it = names.iterator();
            boolean z = false;
            while (it.hasNext()) {
                String name = (String) it.next();
                RegistryEntry entry = (RegistryEntry) registry.entries.get(name);
                if (entry != null) {
                    ConfigLoader loader = entry.loader;
                    boolean z1 = true;
                    if (loader.enabled) {
                        CachedConfig cached = loader.cachedConfig;
                        // Checked once without the lock as a quick filter, then again under the
                        // lock, because another thread may have cleared or replaced the cache in
                        // between.
                        if (cached != null && (cached.invalidated || cached.status.code == 3 || loader.store.isExpired())) {
                            synchronized (loader) {
                                CachedConfig current = loader.cachedConfig;
                                if (current != null) {
                                    if (!current.invalidated) {
                                        if (current.status.code != 3) {
                                            z1 = false;
                                        }
                                        // When the cache is not invalidated, it is cleared only
                                        // for status code 3 or an expired store.
                                        if (z1 || loader.store.isExpired()) {
                                            loader.cachedConfig = null;
                                            // Each clear bumps the generation counter by one.
                                            loader.generation.counter.incrementAndGet();
                                        }
                                    } else {
                                        loader.cachedConfig = null;
                                        loader.generation.counter.incrementAndGet();
                                    }
                                }
                            }
                        }
                        // An enabled loader never makes the result true, whether or not its cache
                        // was cleared.
                        z1 = false;
                    }
                    // OR-ing keeps the loop going, so every name is still checked after one has
                    // made the result true.
                    z |= z1;
                }
            }
            return z;
        }
        return false;
    }
}
