/*
 * Runs the Callable when run() is called and passes the outcome to completionSource: the result
 * goes to b, and a thrown v17 goes to a as is. Any other Exception is first wrapped in a new v17
 * with a fixed message.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTaskRunnable implements Runnable {

    public final Callable callable;
    public final ofb completionSource;

    public CallableTaskRunnable(Callable<?> callable, ofb completionSource) {
        this.callable = callable;
        this.completionSource = completionSource;
    }

    public final void run() {
        Object result;
        try {
            result = callable.call();
        } catch (v17 e) {
            completionSource.a(e);
            return;
        } catch (Exception e2) {
            completionSource.a(new v17("Internal error has occurred when executing ML Kit tasks", e2));
            return;
        }
        // Reached only when call() returned without throwing, so each run ends in exactly one call
        // to either a or b.
        this.completionSource.b(result);
    }

}
