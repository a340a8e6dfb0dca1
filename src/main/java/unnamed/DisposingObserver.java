/*
 * Connects the end of a coroutine to an RxJava Completable emitter. A normal finish signals
 * completion downstream at most once. A failure is first offered to the emitter; the global
 * handler for the coroutine context gets it instead when the emitter declines it or throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposingObserver extends CoroutineBase {

    public final CompletableCreator.Emitter observer;

    public DisposingObserver(CoroutineContext coroutineContext, CompletableCreator.Emitter observer) {
        super(coroutineContext, false, true);
        this.observer = observer;
    }

    @Override
    public final void handleError(Throwable cause, boolean handled) {
        try {
            // If tryOnError returns false or throws, the cause goes to
            // Preconditions.handleException. When it throws, that throwable is first attached to
            // cause as a suppressed exception.
            if (observer.tryOnError(cause)) {
                return;
            }
        } catch (Throwable inner) {
            ExceptionAdder.addSuppressed(cause, inner);
        }
        Preconditions.handleException(cause, context);
    }

    @Override
    public final void onComplete(Object value) {
        Unit unit = (Unit) value;
        try {
            final CompletableCreator.Emitter subscriber = observer;
            if (subscriber.get() != DisposableHelper.DISPOSED) {
                // DISPOSED is swapped in before downstream is called, so a second caller gets
                // DISPOSED back and skips onComplete. The previous disposable is disposed even if
                // onComplete throws.
                Disposable old = subscriber.getAndSet(DisposableHelper.DISPOSED);
                if (old != DisposableHelper.DISPOSED) {
                    try {
                        subscriber.downstream.onComplete();
                    } finally {
                        if (old != null) {
                            old.dispose();
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Preconditions.handleException(t, context);
        }
    }
}
