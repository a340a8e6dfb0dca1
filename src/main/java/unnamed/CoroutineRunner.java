/*
 * Coroutine whose body is built from a suspending block at construction and started from onStart.
 * onStart resumes the intercepted body with Unit. A failure there is unwrapped, recorded as this
 * coroutine's failed result and rethrown to the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineRunner<T> extends IdListDeferred<T> {
    public final Continuation<Unit> body;

    @Override
    public final void onStart() {
        Continuation<Unit> continuation = this.body;
        try {
            Continuation intercepted = CoroutineIntrinsicsKt.interceptedContinuation(continuation);
            DispatchedResume.resumeCancellableWith(intercepted, Unit.INSTANCE);
        } catch (Throwable th) {
            // A DispatcherException is replaced by its cause, so the recorded and rethrown error
            // is the underlying one.
            if (th instanceof DispatcherException) {
                th = ((DispatcherException) th).cause;
            }
            resumeWith(ResultKt.failure(th));
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public CoroutineRunner(CoroutineContext coroutineContext,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
        super(coroutineContext, true, false);
        // The block gets this coroutine as both its receiver and its completion.
        this.body = CoroutineIntrinsicsKt.createCoroutine(function2, this, this);
    }
}
