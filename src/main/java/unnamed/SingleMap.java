/*
 * Single operator that maps the upstream success value. subscribeActual wraps the downstream in
 * SingleMapObserver, which forwards the subscription and errors unchanged and passes success
 * values through mapper.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.SingleSource;

public final class SingleMap<T, R> extends SingleSource<R> {

    public final SingleSource upstream;

    public final Function<? super T, ? extends R> mapper;

    public SingleMap(SingleSource upstream, Function mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(final SingleCallback<? super R> downstream) {

        upstream.subscribe(new SingleMapObserver<T, R>(downstream, mapper));
    }

    public static final class SingleMapObserver<T, R> implements SingleCallback<T> {
        public final SingleCallback<? super R> downstream;

        public final Function<? super T, ? extends R> mapper;

        public SingleMapObserver(SingleCallback<? super R> t, Function<? super T, ? extends R> mapper) {
            this.downstream = t;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T value) {
            // A mapper exception or a null result becomes onError, while fatal throwables are
            // rethrown by throwIfFatal instead of being delivered.
            R v;
            try {
                v = mapper.apply(value);
                Objects2.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }

            // downstream.onSuccess sits outside the try, so an exception thrown by the downstream
            // is not turned into a second signal through onError.
            downstream.onSuccess(v);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
