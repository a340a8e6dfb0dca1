/*
 * Holds the collaborators for pipelines: an executor, transport callbacks, an option map that must
 * not be empty, the shared defaults, and a concurrent map named pending that starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class PipelineRegistry {
	public final Executor executor;
	public final TransportCallbacks store;
	public final HashMap options;
	public final PipelineDefaults defaults;
	public final ConcurrentHashMap pending = new ConcurrentHashMap();

	public PipelineRegistry(PipelineExecutor executor, TransportCallbacks transportCallbacks, StorageFactory storageFactory, HashMap hashMap) {
		executor.getClass();
		this.executor = executor;
		transportCallbacks.getClass();
		this.store = transportCallbacks;
		// storageFactory is only null-checked; nothing from it is kept.
		storageFactory.getClass();
		this.options = hashMap;
		// An empty option map fails this requirement at construction.
		Requirements.check(!hashMap.isEmpty());
		this.defaults = PipelineDefaults.INSTANCE;
	}
}
