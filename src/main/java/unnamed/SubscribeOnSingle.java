/*
 * Moves the subscription to a source onto a scheduler. The downstream gets a disposable at once,
 * and the actual subscribe to the source runs later as a task on that scheduler. Results and
 * errors are passed to the downstream on whatever thread the source emits them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SubscribeOnSingle<T> extends SingleSource<T> {
    public final SingleSource source;
    public final Scheduler scheduler;

    public SubscribeOnSingle(SingleSource singleSource, Scheduler scheduler) {
        this.source = singleSource;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleCallback<? super T> singleCallback) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver<>(singleCallback, this.source);
        // Called before scheduling, so the downstream can dispose even before the source is
        // subscribed.
        singleCallback.onSubscribe(subscribeOnObserver);
        Disposable disposable = this.scheduler.scheduleDirect(subscribeOnObserver);
        AtomicDisposable atomicDisposable = subscribeOnObserver.task;
        // Stores the scheduled task so dispose can cancel it. Per DisposableHelper.replace, if the
        // observer was already disposed, the new task is disposed as well.
        DisposableHelper.replace(atomicDisposable, disposable);
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleCallback<T>, Disposable, Runnable {
        public final SingleCallback<? super T> downstream;
        public final Subscribable<? extends T> source;
        public final AtomicDisposable task;

        public SubscribeOnObserver(SingleCallback singleCallback, SingleSource singleSource) {
            this.downstream = singleCallback;
            this.source = singleSource;
            this.task = new AtomicDisposable();
        }

        @Override
        public final void dispose() {
            // Disposes both the upstream from the source and the scheduled task, either of which
            // may not be set yet.
            DisposableHelper.dispose(this);
            AtomicDisposable atomicDisposable = this.task;
            DisposableHelper.dispose(atomicDisposable);
        }

        @Override
        public final boolean isDisposed() {
            // Reflects only the upstream reference, which dispose marks as disposed.
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Accepts the upstream only once.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public final void run() {
            // Runs on the scheduler, so the source is subscribed on that scheduler's thread.
            this.source.subscribe(this);
        }
    }
}
