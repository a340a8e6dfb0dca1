/*
 * Completable operator that subscribes to a single source, maps its success value through mapper
 * to a callback source, and hands that source its own observer so the outcome reaches the
 * downstream. The observer is also the Disposable given downstream: its AtomicReference holds the
 * latest upstream disposable passed to onSubscribe, and dispose cancels that one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleFlatMapCompletable<T> extends AbstractCompletable {
    public final Function<? super T, ? extends ResultCallback2> mapper;
    public final SingleSource source;

    public SingleFlatMapCompletable(SingleSource singleSource, Function<? super T, ? extends ResultCallback2> function) {
        this.source = singleSource;
        this.mapper = function;
    }

    @Override
    public final void subscribeActual(EmitterCallbacks completableObserver) {
        SingleFlatMapCompletableObserver singleFlatMapCompletableObserver = new SingleFlatMapCompletableObserver(completableObserver, this.mapper);
        // Downstream gets the disposable before the source is subscribed, so it can dispose even
        // while subscription is in progress.
        completableObserver.onSubscribe(singleFlatMapCompletableObserver);
        this.source.subscribe(singleFlatMapCompletableObserver);
    }

    /**
     * Extends AtomicReference to hold the current upstream disposable without a separate field.
     */
    public static final class SingleFlatMapCompletableObserver<T> extends AtomicReference<Disposable> implements SingleCallback<T>, EmitterCallbacks, Disposable {
        public final EmitterCallbacks downstream;
        public final Function<? super T, ? extends ResultCallback2> mapper;

        public SingleFlatMapCompletableObserver(EmitterCallbacks emitterCallbacks, Function<? super T, ? extends ResultCallback2> function) {
            this.downstream = emitterCallbacks;
            this.mapper = function;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable)((AtomicReference)this).get());
        }

        @Override
        public final void onStart() {
            this.downstream.onStart();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // replace does not dispose the previous disposable; if this observer is already
            // disposed, the incoming one is disposed instead.
            DisposableHelper.replace((AtomicReference)this, disposable);
        }

        @Override
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public final void onSuccess(T t) {
            ResultCallback2 completableSource;
            try {
                Object mapped = this.mapper.apply(t);
                Objects2.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                completableSource = (ResultCallback2)mapped;
            } catch(Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown; any other throw from the
                // mapper or the null check goes to downstream onError.
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            // If disposed while the mapper ran, the mapped source is never subscribed.
            if(!this.isDisposed()) {
                completableSource.onResult(this);
            }
        }
    }

}
