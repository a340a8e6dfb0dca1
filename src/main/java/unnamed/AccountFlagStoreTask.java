/*
 * Blocks until the pending account request completes; if waiting throws, it logs a warning naming
 * the store instance instead of passing the error on.
 */
package unnamed;

import android.util.Log;

public final class AccountFlagStoreTask implements Runnable {
    public final ConfigLoader store;
    public final ResultFuture.Pending accountRequest;

    public AccountFlagStoreTask(ConfigLoader store, ResultFuture.Pending accountRequest) {
        this.store = store;
        this.accountRequest = accountRequest;
    }

    @Override
    public final void run() {
        ResultFuture.Pending request = this.accountRequest;
        try {
            UrlUtils.awaitResult(request);
        } catch (Exception e) {
            String name = this.store.instanceName;
            // String.valueOf turns a null name into "null", giving length 4; the builder capacity
            // adds 73 for the fixed message text around the name.
            int length = String.valueOf(name).length();
            Log.w(
                    "FlagStore",
                    StringUtils2.joinStrings(
                            new StringBuilder(length + 73),
                            "Failed to store account on flag read for: ",
                            name,
                            " which may lead to stale flags."),
                    e);
        }
    }
}
