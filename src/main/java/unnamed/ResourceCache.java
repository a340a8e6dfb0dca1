package unnamed;

/**
 * Hands out one ScopedResources per string key from the shared store and creates it through the
 * factory on demand. Every lookup and replacement runs under the lock object, so two threads
 * asking for one key cannot both build and store an instance. A stored entry is reused only when
 * DataSource3.isInstance accepts it; otherwise a new one is built, and any entry it displaces is
 * closed.
 */
public final class ResourceCache {
	public final CloseableRegistry2 store;
	public final ScopedResourcesProvider.Factory factory;
	public final Extras context;
	public final CoroutineRunner2 lock;

	public ResourceCache (final CloseableRegistry2 CloseableRegistry2, final ScopedResourcesProvider.Factory factory, final Extras extras) {
		CloseableRegistry2.getClass();
		extras.getClass();
		this.store = CloseableRegistry2;
		this.factory = factory;
		this.context = extras;
		this.lock = new CoroutineRunner2();
	}

	public final ScopedResources getOrCreate (final DataSource3 DataSource3, final String str) {
		ScopedResources ScopedResources;
		synchronized (this.lock) {
			CloseableRegistry2 CloseableRegistry2 = this.store;
			CloseableRegistry2.getClass();
			ScopedResources = (ScopedResources) CloseableRegistry2.entries.get(str);
			if (DataSource3.isInstance(ScopedResources)) {
				ScopedResourcesProvider.Factory factory = this.factory;
				// A factory that is a ReuseAwareFactory is told each time an existing entry is
				// handed out again.
				if (factory instanceof ScopedResourcesProvider.ReuseAwareFactory) {
					ScopedResourcesProvider.ReuseAwareFactory reuseAwareFactory = (ScopedResourcesProvider.ReuseAwareFactory) factory;
					ScopedResources.getClass();
					reuseAwareFactory.onReused(ScopedResources);
				}
				ScopedResources.getClass();
			} else {
				// The key is added to a fresh extras map layered over the shared context, so the
				// factory can see which key it is building for.
				MutableExtras mutableExtras = new MutableExtras(this.context);
				mutableExtras.map.put(ScopedResourcesProvider.KEY, str);
				ScopedResourcesProvider.Factory factory2 = this.factory;
				// Falls back through three factory methods, richest first: createFor, then
				// createWithExtras with the Java class, then plain create. An AbstractMethodError
				// means the factory's implementation lacks that method.
				try {
					ScopedResources = factory2.createFor(DataSource3, mutableExtras);
				} catch (AbstractMethodError unused) {
					try {
						ScopedResources = factory2.createWithExtras(ClassMapping.toJavaClass(DataSource3), mutableExtras);
					} catch (AbstractMethodError unused2) {
						ScopedResources = factory2.create(ClassMapping.toJavaClass(DataSource3));
					}
				}
				CloseableRegistry2 = this.store;
				CloseableRegistry2.getClass();
				ScopedResources.getClass();
				// put returns the entry being replaced, such as one that failed the isInstance
				// test, and closing it keeps its resources from being left open.
				ScopedResources ScopedResources2 = (ScopedResources) CloseableRegistry2.entries.put(str, ScopedResources);
				if (ScopedResources2 != null) {
					ScopedResources2.close();
				}
			}
		}
		return ScopedResources;
	}
}
