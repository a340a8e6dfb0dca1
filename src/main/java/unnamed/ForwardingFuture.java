/*
 * Future whose every method forwards to the delegate of FutureAdapters.Delegating. Each call casts
 * this to that type, so a subclass that is not a Delegating fails with ClassCastException on its
 * first call.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingFuture<V> implements Future<V> {
    @Override
    public boolean cancel(boolean z) {
        return ((FutureAdapters.Delegating) this).delegate.cancel(z);
    }

    @Override
    public final V get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return (V) ((FutureAdapters.Delegating) this).delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return ((FutureAdapters.Delegating) this).delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return ((FutureAdapters.Delegating) this).delegate.isDone();
    }

    @Override
    public final String toString() {
        return ((FutureAdapters.Delegating) this).delegate.toString();
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return (V) ((FutureAdapters.Delegating) this).delegate.get();
    }
}
