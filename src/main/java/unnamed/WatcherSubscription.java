/*
 * Disposable handle for one listener on one path in the shared table of file observers keyed by
 * path.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

public final class WatcherSubscription implements DisposableHandle {

	public final String path;

	public final FileNameListener listener;

	public WatcherSubscription(String str, FileNameListener fileNameListener) {
		this.path = str;
		this.listener = fileNameListener;
	}

	@Override
	public final void dispose() {
		String str = this.path;
		FileNameListener fileNameListener = this.listener;
		// Under the global lock, the listener is removed from its path's observer. When no
		// listeners remain, the observer is dropped from the table and stops watching. If the path
		// has no observer, dispose does nothing.
		synchronized (MulticastFileObserver.lock) {
			LinkedHashMap linkedHashMap = MulticastFileObserver.observersByPath;
			MulticastFileObserver multicastFileObserver = (MulticastFileObserver) linkedHashMap.get(str);
			if (multicastFileObserver != null) {
				multicastFileObserver.listeners.remove(fileNameListener);
				if (multicastFileObserver.listeners.isEmpty()) {
					linkedHashMap.remove(str);
					multicastFileObserver.stopWatching();
				}
			}
			Unit unit = Unit.INSTANCE;
		}
	}
}
