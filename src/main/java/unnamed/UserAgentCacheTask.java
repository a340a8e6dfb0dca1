/*
 * Records the current user agent with a formatted timestamp: under the checker's lock it reads the
 * store and the user agent, then queues an update task on the store's worker and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class UserAgentCacheTask implements Callable {
    public final GlobalFlagChecker checker;

    public UserAgentCacheTask(GlobalFlagChecker globalFlagChecker) {
        this.checker = globalFlagChecker;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GlobalFlagChecker globalFlagChecker = this.checker;
        synchronized (globalFlagChecker) {
            UserAgentStore userAgentMetadata = (UserAgentStore) globalFlagChecker.userAgentStoreProvider.get();
            long currentTimeMillis = System.currentTimeMillis();
            String userAgentString = globalFlagChecker.userAgentSourceProvider.get().getUserAgent();
            // Holding the store's lock while submitting makes concurrent tasks reach the worker
            // one at a time; a null user agent throws before anything is queued.
            synchronized (userAgentMetadata) {
                String formatEpochFallbackAware = UserAgentStore.formatTimestamp(currentTimeMillis);
                userAgentString.getClass();
                ValueOption.Present newAndExpiryRef = new ValueOption.Present<>(userAgentString);
                userAgentMetadata.worker.submit(new UserAgentUpdateTask(userAgentMetadata, formatEpochFallbackAware, userAgentString, newAndExpiryRef));
            }
        }
        return null;
    }
}
