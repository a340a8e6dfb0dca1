/*
 * Chains two single-value sources: when the upstream source succeeds, mapper turns its value into
 * a second source, whose result or error goes to the downstream callback. MapObserver holds the
 * current Disposable in its own AtomicReference, and InnerObserver later swaps in the second
 * source's Disposable, so one dispose from downstream cancels whichever stage is running. Errors
 * from upstream, from mapper and from the second source all end at downstream.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleFlatMapObserver<T, R> extends SingleSource<R> {
    public final Function<? super T, ? extends Subscribable<? extends R>> mapper;
    public final SingleSource source;

    public SingleFlatMapObserver(SingleSource source, Function mapper) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleCallback<? super R> subscriber) {
        // Nothing subscribes upstream until a subscriber arrives, and each subscriber gets its own
        // MapObserver.
        MapObserver<T, R> mapSubscriber = new MapObserver<>(subscriber, this.mapper);
        this.source.subscribe(mapSubscriber);
    }

    /**
     * Extends AtomicReference so the Disposable slot is this object itself, which downstream
     * receives and disposes.
     */
    public static final class MapObserver<T, R> extends AtomicReference<Disposable> implements SingleCallback<T>, Disposable {
        public final SingleCallback<? super R> downstream;
        public final Function<? super T, ? extends Subscribable<? extends R>> mapper;

        public MapObserver(SingleCallback<? super R> downstream, Function<? super T, ? extends Subscribable<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable)this.get());
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // downstream.onSubscribe runs only when setOnce accepts d, so downstream gets this
            // observer, not the upstream Disposable, and gets it once.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public final void onSuccess(T t) {
            SingleCallback<? super R> downstream = this.downstream;
            Subscribable source;
            try {
                // A throwing mapper, or a value rejected by requireNonNull, goes to
                // downstream.onError; throwIfFatal rethrows fatal errors such as
                // VirtualMachineError instead.
                Object mapped = this.mapper.apply(t);
                Objects2.requireNonNull(mapped, "The single returned by the mapper is null");
                source = (Subscribable) mapped;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            // If downstream disposed while mapper ran, the second source is never subscribed.
            if (!this.isDisposed()) {
                source.subscribe(new InnerObserver(this, downstream));
            }
        }

        public static final class InnerObserver<R> implements SingleCallback<R> {
            public final MapObserver parent;
            public final SingleCallback<? super R> downstream;

            public InnerObserver(MapObserver parent, SingleCallback downstream) {
                this.parent = parent;
                this.downstream = downstream;
            }

            @Override
            public final void onSubscribe(Disposable d) {
                // replace puts the inner Disposable in the parent's slot without disposing the old
                // one, which has already delivered its value.
                DisposableHelper.replace(this.parent, d);
            }

            @Override
            public final void onSuccess(R t) {
                // Results pass straight to downstream; this observer keeps no state of its own.
                this.downstream.onSuccess(t);
            }

            @Override
            public final void onError(Throwable throwable) {
                this.downstream.onError(throwable);
            }
        }
    }
}
