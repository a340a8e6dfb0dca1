/*
 * Coroutine bound to a caller's continuation. Completion results are wrapped and sent to that
 * continuation, either through its interceptor or directly.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ScopedCoroutine<T> extends DispatchTask<T> implements CoroutineStackFrame {
    public final Continuation<T> delegate;

    public ScopedCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        super(coroutineContext, true, true);
        this.delegate = continuation;
    }

    @Override // unnamed.DispatchTask
    public final boolean isDispatchNeeded() {
        return true;
    }

    public void onCancel() {
    }

    @Override // unnamed.DispatchTask
    public void resumeCancellableWith(Object obj) {
        // Goes through the intercepted continuation, so the caller resumes on its own dispatcher
        // and cancellation applies.
        CoroutineDispatchUtils.resumeCancellableWith(CoroutineIntrinsicsKt.interceptedContinuation(this.delegate), ResultWrapper.wrap(obj));
    }

    @Override // unnamed.DispatchTask
    public void resumeDirect(Object obj) {
        this.delegate.resumeWith(ResultWrapper.wrap(obj));
    }

    @Override // unnamed.CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        // Exposes the caller as the next stack frame only when it supports frames; otherwise the
        // chain ends with null.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }
}
