/*
 * On invocation, clears the mutex's state field through the shared static updater and then calls
 * release(null) on it. The three arguments are only cast, so a value of the wrong type fails with
 * ClassCastException before any state changes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class CancellationHandler2 implements TriFunction {

    public final MutexLock owner;

    public CancellationHandler2(MutexLock mutex, MutexLock.Waiter waiter) {
        owner = mutex;
    }

    @Override
    public final Object invoke3(Object cause, Object value, Object context) {
        Throwable throwable = (Throwable) cause;
        Unit unit = (Unit) value;
        CoroutineContext coroutineContext = (CoroutineContext) context;
        AtomicReferenceFieldUpdater stateUpdater = MutexLock.stateUpdater;
        MutexLock mutex = owner;
        stateUpdater.set(mutex, null);
        mutex.release(null);
        return Unit.INSTANCE;
    }
}
