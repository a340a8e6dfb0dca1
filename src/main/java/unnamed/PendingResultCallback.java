/*
 * When a result arrives, removes its key from RequestTracker.pending and marks the shared
 * AtomicBoolean done. Once no pending entries remain, it flags the tracker idle.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingResultCallback implements ResultCallback7 {
    public final String key;
    public final AtomicBoolean done;

    public PendingResultCallback(String str, AtomicBoolean atomicBoolean) {
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override // unnamed.ResultCallback7
    public final void onResult(Object obj) {
        HashMap hashMap = RequestTracker.pending;
        hashMap.remove(this.key);
        this.done.set(true);
        if (hashMap.size() == 0) {
            RequestTracker.setIdle(true);
        }
    }
}
