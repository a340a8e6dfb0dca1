/*
 * Wraps a FrameContinuation with a separately supplied coroutine context. Results and the caller
 * frame go to and come from the delegate, while getContext reports the context given at
 * construction instead of the delegate's own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {
    public final CoroutineContext context;
    public final FrameContinuation delegate;

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        return this.delegate;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    public ContinuationWrapper(FrameContinuation continuation, CoroutineContext coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }
}
