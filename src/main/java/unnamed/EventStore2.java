/*
 * Contract for a store of CacheValue entries keyed by CacheKey: check, read, add with a
 * renderable, extras and size, or clear everything.
 */
package unnamed;

import java.util.Map;

public interface EventStore2 {
	void clear();

	boolean contains(final ImageCache.CacheKey key);

	ImageCache.CacheValue getStorageItem(final ImageCache.CacheKey key);

	void store(
			final ImageCache.CacheKey key,
			final Renderable renderable,
			final Map<String, ? extends Object> extras,
			final long size);
}
