/*
 * Checks a global flag kept in a lazily built FlagStore and starts user-agent tasks on an
 * executor. check reads the store at the current time and, when allowed, enqueues a date write and
 * returns GLOBAL, else NONE. getProvider and scheduleCacheTask hand work to the executor only
 * while the user is unlocked and the needed input exists.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import kotlin.Lazy;
import kotlinx.coroutines.scheduling.Task;

public final class GlobalFlagChecker implements ProviderHolder, FlagChecker {
	public final SingletonProvider5<FlagStore> holder;
	public final Set<FlagSource> sources;
	public final Executor executor;
	public final Lazy<UserAgentSource> userAgentSource;
	public final Context context;

	public GlobalFlagChecker(Context context, String name, Set<FlagSource> sources, Lazy<UserAgentSource> userAgentSource, Executor executor) {
		// The store is built on the first holder.get() call, not here, so no FlagStore exists
		// until then; the lambda captures context and name.
		this.holder = new SingletonProvider5<>(
				() -> new FlagStore(context, name)
		);
		this.sources = sources;
		this.executor = executor;
		this.userAgentSource = userAgentSource;
		this.context = context;
	}

	@Override
	public final Task getProvider() {
		// While the user is locked, it returns NotificationStatusReporter.forResult("") instead of
		// submitting UserAgentFetchTask.
		if (!UserUnlockChecker.isUserUnlocked2(this.context)) {
			return NotificationStatusReporter.forResult("");
		}
		return NotificationStatusReporter.call(executor, new UserAgentFetchTask(this));
	}

	// GLOBAL when the store allows it at the current time; the current date is then handed to the store
	@Override
	public final synchronized Result check() {
		// isAllowed uses this time; the date written below comes from a fresh currentTimeMillis
		// call.
		long time = System.currentTimeMillis();
		FlagStore store = holder.get();
		boolean isAllowed;
		// Both store accesses also lock the store itself, beyond the method's lock on this, so
		// other code locking the same FlagStore is held off during the read and the enqueue.
		synchronized (store) {
			isAllowed = store.isAllowed(FlagStore.KEY, time);
		}
		if (isAllowed) {
			synchronized (store) {
				String currentDate = FlagStore.formatDate(System.currentTimeMillis());
				store.writer.enqueue(new TransferCodeCallback(store, currentDate));
			}
			return Result.GLOBAL;
		}
		return Result.NONE;
	}

	public final void scheduleCacheTask() {

		// With an empty source set, or while the user is locked, it calls forResult(null) and
		// returns without submitting UserAgentCacheTask.
		if (sources.size() <= 0) {
			NotificationStatusReporter.forResult(null);
			return;
		}

		if (!UserUnlockChecker.isUserUnlocked2(this.context)) {
			NotificationStatusReporter.forResult(null);
			return;
		}

		NotificationStatusReporter.call(executor, new UserAgentCacheTask(this));
	}

	public GlobalFlagChecker() {
		throw null;
	}
}
