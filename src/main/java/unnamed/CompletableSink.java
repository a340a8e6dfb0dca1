/*
 * Continuation that can be completed with a value plus a callback taking a Throwable, the value
 * and a CoroutineContext. It can also be resumed in two steps, where tryResumeWith returns a token
 * for completeResume.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public interface CompletableSink<T> extends Continuation<T> {
    <R extends T> void completeWith(R r, TriFunction<? super Throwable, ? super R, ? super CoroutineContext, Unit> triFunction);

    Symbol tryResumeWith(Object obj, TriFunction triFunction);

    void completeResume(Object token);
}
