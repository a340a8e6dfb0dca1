/*
 * Starts a suspending block as a coroutine in two steps. The constructor only creates the
 * continuation for the block, with this object as both receiver and completion. doResume later
 * resumes that continuation with Unit through its intercepted dispatcher, and any failure during
 * that start is recorded as this coroutine's failed result and then rethrown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineBlockRunner extends BaseCoroutine {

    public final Continuation<Unit> continuation;

    public CoroutineBlockRunner(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> pointFunction2) {
        super(coroutineContext, true, false);
        this.continuation = CoroutineIntrinsicsKt.createCoroutine(pointFunction2, this, this);
    }

    @Override
    public final void doResume() {
        try {
            Continuation<Unit> continuation = this.continuation;
            try {
                Continuation intercepted = CoroutineIntrinsicsKt.interceptedContinuation(continuation);
                Result.Companion companion = Result.Companion;
                CoroutineDispatchUtils.resumeCancellableWith(intercepted, Unit.INSTANCE);
                return;
            } catch (Throwable throwable) {
                // A DispatcherException is unwrapped, so the failure that is recorded and rethrown
                // is its underlying cause.
                Throwable cause = throwable;
                if (cause instanceof DispatcherException) {
                    cause = ((DispatcherException) cause).cause;
                }
                Result.Companion companion = Result.Companion;
                resumeWith(ResultKt.failure(cause));
                throw cause;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves doResume unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
