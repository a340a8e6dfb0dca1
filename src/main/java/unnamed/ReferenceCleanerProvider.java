/*
 * Creates a weak reference registry and starts a daemon thread that drains the registry's
 * reference queue.
 */
package unnamed;

import java.util.Set;

public final class ReferenceCleanerProvider implements CleanerFactory {
	@Override
	public final Object create(ScopeArgument scopeArgument) {
		WeakReferenceRegistry weakReferenceRegistry = new WeakReferenceRegistry();
		CleanerState cleanerState = new CleanerState();
		ReferenceCleanerTask referenceCleanerTask = new ReferenceCleanerTask(weakReferenceRegistry, weakReferenceRegistry.referenceQueue, weakReferenceRegistry.references, cleanerState);
		Set set = weakReferenceRegistry.references;
		// The cleaner task is held in the registry's own reference set.
		set.add(referenceCleanerTask);
		Thread thread = new Thread(new CleanerRunnable(weakReferenceRegistry.referenceQueue, set), "MlKitCleaner");
		// As a daemon, the cleanup thread does not keep the process alive.
		thread.setDaemon(true);
		thread.start();
		return weakReferenceRegistry;
	}
}
