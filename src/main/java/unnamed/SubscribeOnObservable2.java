/*
 * Delays subscribing to a single-value source until a separate completion source signals. Each
 * subscriber is wrapped in a SubscribeOnObserver, which subscribes to the completion source first.
 * When that source calls onStart, the observer subscribes to the real source. If the completion
 * source reports an error instead, the error goes straight downstream and the real source is never
 * subscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SubscribeOnObservable2<T> extends cpa<T> {
    public final ConstantSingle source;
    public final CompletionSource scheduler;

    public SubscribeOnObservable2(ConstantSingle source, CompletionSource scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    // Subscribes to the source only after the completion source has signalled
    @Override
    public final void e(SingleCallback<? super T> observer) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver<>(observer, this.source);
        this.scheduler.subscribe(subscribeOnObserver);
    }

    /**
     * The AtomicReference holds the completion source's Disposable, so a dispose() call from
     * downstream cancels the wait.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements EmitterCallbacks, Disposable {
        public final SingleCallback<? super T> downstream;
        public final Subscribable<T> upstream;

        public SubscribeOnObserver(SingleCallback singleCallback, ConstantSingle constantSingle) {
            this.downstream = singleCallback;
            this.upstream = constantSingle;
        }

        @Override // unnamed.Disposable
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override // unnamed.Disposable
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override // unnamed.EmitterCallbacks
        public final void onStart() {
            // The SubscribeTask receives both this observer and the downstream, which gives the
            // source's result a path to the subscriber.
            SubscribeTask subscribeTask = new SubscribeTask(this, this.downstream);
            this.upstream.subscribe(subscribeTask);
        }

        @Override // unnamed.EmitterCallbacks
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first Disposable, so the downstream is handed this observer
            // at most once, and any later Disposable is not stored.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.EmitterCallbacks
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}
