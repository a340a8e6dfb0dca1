/*
 * Reactive source that runs a cloned request synchronously on each subscription, emitting its one
 * response and then completion. The disposable given to the subscriber cancels the call, and the
 * disposed flag is checked before every signal, so a disposed subscriber receives nothing further.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class SourceObservable<T> extends ReactiveSource<HttpResponseWrapper<T>> {
    public final RequestContext source;

    public SourceObservable(RequestContext originalCall) {
        this.source = originalCall;
    }

    @Override
    public final void subscribeActual(CompletionSignal<? super HttpResponseWrapper<T>> downstream) {
        // Cloning gives each subscriber its own call; the stored source is never executed itself.
        Call task = this.source.clone();
        DisposableEmitter disposable = new DisposableEmitter(task);
        downstream.onSubscribe(disposable);
        if (disposable.disposed) {
            return;
        }

        // Becomes true just before onComplete, so a later throwable goes to RxErrors instead of a
        // second terminal signal.
        boolean terminated = false;
        try {
            HttpResponseWrapper response = ((RequestContext) task).execute();
            if (!disposable.disposed) ((CompletionSignal) downstream).onNext(response);
            if (!disposable.disposed) {
                terminated = true;
                downstream.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // If onNext throws, terminated is still false, so the same subscriber receives
            // onError.
            if (terminated) {
                RxErrors.onError(t);
            } else {
                if (!disposable.disposed) {
                    try {
                        downstream.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        // When onError itself throws, both throwables are combined and sent to the
                        // global handler.
                        RxErrors.onError(new CompositeError(t, inner));
                    }
                }
            }
        }
    }

    public static final class DisposableEmitter implements Disposable {
        /**
         * Volatile because dispose can run on a different thread than the one executing the
         * request.
         */
        public volatile boolean disposed;
        public final Call<?> upstream;

        public DisposableEmitter(Call<?> upstream) {
            this.upstream = upstream;
        }

        @Override
        public final void dispose() {
            // The flag is set before cancelling, so the running subscription stops signalling even
            // if cancel throws.
            this.disposed = true;
            this.upstream.cancel();
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }
}
