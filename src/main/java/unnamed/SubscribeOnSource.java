/*
 * Subscribes upstream through a SubscribeOnObserver, which gives the downstream one Disposable
 * and, on each onStart, hands a new InnerObserver to the scheduler callback. That inner observer
 * forwards onStart and onError downstream and swaps the disposable it receives into the parent, so
 * disposing the parent reaches whichever upstream disposable is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SubscribeOnSource extends SourceBase {
    public final SourceBase source;
    public final ResultCallback2 scheduler;

    public SubscribeOnSource(SourceBase source, ResultCallback2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(EmitterCallbacks observer) {
        SubscribeOnObserver parent = new SubscribeOnObserver(observer, scheduler);
        source.subscribe(parent);
    }

    public static final class InnerObserver implements EmitterCallbacks {
        public final SubscribeOnObserver parent;
        public final EmitterCallbacks downstream;

        public InnerObserver(SubscribeOnObserver parent, EmitterCallbacks downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public final void onStart() {
            downstream.onStart();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // replace swaps in d without disposing the previous disposable; if the parent is
            // already disposed, d is disposed at once.
            DisposableHelper.replace(parent, d);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }
    }

    public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements EmitterCallbacks, Disposable {
        public final EmitterCallbacks downstream;
        public final ResultCallback2 scheduler;

        public SubscribeOnObserver(EmitterCallbacks downstream, ResultCallback2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void dispose() {
            // Marks the reference disposed and disposes whatever it held, so any later replace or
            // setOnce call disposes its argument.
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onStart() {
            InnerObserver o = new InnerObserver(this, downstream);
            scheduler.onResult(o);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // setOnce accepts only the first disposable; a second one is disposed and reported as
            // a protocol violation, and the downstream is not told again.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
