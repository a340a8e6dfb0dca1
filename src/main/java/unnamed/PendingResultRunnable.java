/*
 * Delivers a result that is available immediately for a request code: the code is mapped to a key,
 * and if no key is registered for it nothing happens.
 */
package unnamed;

public final class PendingResultRunnable implements Runnable {

    public final HostActivity.RegistryImpl store;
    public final int keyIndex;
    public final ResultContract.ImmediateResult value;

    public PendingResultRunnable(HostActivity.RegistryImpl store, int keyIndex, ResultContract.ImmediateResult value) {
        this.store = store;
        this.keyIndex = keyIndex;
        this.value = value;
    }

    @Override
    public final void run() {
        Object result = value.value;
        ResultRegistry cache = store;
        String key = (String) cache.codeToKey.get(keyIndex);
        if (key != null) {
            ResultRegistry.CallbackEntry entry = (ResultRegistry.CallbackEntry) cache.keyToCallback.get(key);
            ResultCallback callback = entry != null ? entry.callback : null;
            // Without a callback, the result is stored in parsedPendingResults after any entry for
            // the same key is removed from pendingResults.
            if (callback == null) {
                cache.pendingResults.remove(key);
                cache.parsedPendingResults.put(key, result);
                return;
            }
            // Deliver only to a key that is still waiting for its result.
            if (cache.launchedKeys.remove(key)) {
                callback.onResult(result);
            }
        }
    }
}
