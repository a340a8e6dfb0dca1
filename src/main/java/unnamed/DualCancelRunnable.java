/*
 * Runnable that cancels two coroutine scopes, first then second, reading each from its holder at
 * run time so the scopes stored there last are the ones cancelled.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class DualCancelRunnable implements Runnable {
    public final ObjectRef2 first;
    public final ObjectRef2 second;

    public DualCancelRunnable(ObjectRef2 ref1, ObjectRef2 ref2) {
        this.first = ref1;
        this.second = ref2;
    }

    @Override
    public final void run() {
        CoroutineUtils.cancelScope((CoroutineScope) this.first.element, null);
        CoroutineUtils.cancelScope((CoroutineScope) this.second.element, null);
    }
}
