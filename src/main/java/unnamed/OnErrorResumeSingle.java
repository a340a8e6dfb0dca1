/*
 * A Single that mirrors its source but, when the source fails, subscribes to a fallback Single
 * produced from the error. Success is passed through unchanged. One ResumeObserver per subscriber
 * holds the upstream disposable and is what the downstream sees as its subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

public final class OnErrorResumeSingle<T> extends Single<T> {

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own observer, so fallbacks are never shared between
        // subscriptions.
        ResumeObserver resumeObserver = new ResumeObserver<>(observer, this.fallback);
        this.source.subscribe(resumeObserver);
    }
    public final Single source;
    public final Function<? super Throwable, ? extends SingleSource<? extends T>> fallback;

    public OnErrorResumeSingle(Single single, Function function) {
        this.source = single;
        this.fallback = function;
    }

    /**
     * As an AtomicReference it holds the current upstream disposable. Dispose and isDisposed act
     * on that reference, so cancelling downstream reaches whichever source is active.
     */
    public static final class ResumeObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onError(Throwable th) {
            SingleObserver<? super T> observer = this.downstream;
            SingleSource nextSource;
            try {
                // The fallback is chosen from the actual error.
                Object apply = this.fallback.apply(th);
                ObjectHelper.requireNonNull(apply, "The nextFunction returned a null SingleSource.");
                nextSource = (SingleSource) apply;
            } catch (Throwable th2) {
                // Fatal errors such as VirtualMachineError are rethrown instead of delivered.
                // Other failures reach downstream as one CompositeException holding the original
                // error and the fallback's error.
                Exceptions.throwIfFatal(th2);
                observer.onError(new CompositeException(th, th2));
                return;
            }
            // The resume observer is given this reference and the same downstream, so the
            // fallback's result and disposal go through the original subscription.
            nextSource.subscribe(new ResumeSingleObserver(this, observer));
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first disposable. Downstream receives onSubscribe once,
            // with this observer and not the raw upstream disposable.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
        public final SingleObserver<? super T> downstream;
        public final Function<? super Throwable, ? extends SingleSource<? extends T>> fallback;

        public ResumeObserver(SingleObserver<? super T> observer, Function<? super Throwable, ? extends SingleSource<? extends T>> function) {
            this.downstream = observer;
            this.fallback = function;
        }
    }
}
