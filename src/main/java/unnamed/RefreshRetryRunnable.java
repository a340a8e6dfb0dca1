/*
 * Restarts the provider's refresh sequence: cancels any pending refreshFuture without interrupting
 * it, logs, then calls refreshWithRetries with 3 and the provider's retryPolicy.
 */
package unnamed;

import java.util.concurrent.Future;

public final class RefreshRetryRunnable implements Runnable {
    public final CameraPresenceProvider provider;

    public RefreshRetryRunnable(CameraPresenceProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        CameraPresenceProvider provider = this.provider;
        // Overlapping runs wait on this lock, so one cancel-and-restart finishes before the next
        // begins.
        synchronized (provider.lock) {
            Future future = provider.refreshFuture;
            if (future != null) {
                future.cancel(false);
            }

            Logger.log("CameraPresencePrvdr", "Starting new refresh-with-retries sequence.");

            provider.refreshWithRetries(3, provider.retryPolicy);
        }
    }
}
