/*
 * A coroutine subclass whose handleFailure returns false for every Throwable, so the superclass is
 * always told the failure was not handled here.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IsolatedCoroutine<T> extends o4a<T> {
    public IsolatedCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean handleFailure(Throwable th) {
        return false;
    }
}
