/*
 * Contract for something a coroutine waits on: it can be resumed or completed with a value, given
 * a disposable handle, and asked for its coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CancellableResumer<R> {
    boolean tryResume(Object obj, Object obj2);

    void attachHandle(kotlinx.coroutines.DisposableHandle disposableHandle);

    void completeWith(Object result);

    CoroutineContext getContext();
}
